/*
 * Application class that runs app-wide setup once in onCreate and exposes the results through
 * static getters on the stored instance. onCreate initializes the SDKs, tags crash reports and
 * builds a ServerConfig from decoded host strings and AppConfig flags. It then creates two OkHttp
 * clients, one with an extra AuthHeaderInterceptor, builds the Retrofit services passed to
 * TorlaNixApiClient and loads a bundled home template. The getters return null or throw until
 * onCreate has assigned the fields they read, and the component graph is created on first request.
 */
package app.common;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.webkit.CookieSyncManager;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.torlanix.data.Builder;
import com.torlanix.data.model.shopapp.home.ShopHomeTemplate;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.FacebookApiService;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.WebApiService;

import io.fabric.sdk.android.Fabric;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ShopApplication extends MultiDexApplication implements ComponentProvider
{
    /**
     * Assigned only in onCreate, part-way through startup.
     */
    private static ShopApplication instance;

    /**
     * Empty until onCreate fills it from CookieHelper near the end of startup.
     */
    public String cookieHeader = "";
    /**
     * Extra interceptors for both HTTP clients; in debug builds it holds the Stetho interceptor.
     */
    private ArrayList interceptors = new ArrayList<>();
    ServerConfig serverConfig;
    OkHttpClient httpClient;
    private OkHttpClient authHttpClient;

    private HomeTemplateHolder homeTemplateHolder;
    private HeaderInterceptor headerInterceptor;

    private DefaultComponentGraph componentGraph = null;

    private static int branchCounter = 0;
    private static int branchSeed = 1;

    public static ShopApplication getInstance() {
        return instance;
    }

    public static ShopApplication getApp() {
        return instance;
    }

    public static Resources getAppResources() {
        return instance.getResources();
    }

    public static ServerConfig getServerConfig() {
        return instance.serverConfig;
    }

    public static HomeTemplateHolder getHomeTemplateHolder() {
        return instance.homeTemplateHolder;
    }

    // Table from which decodeString() builds its strings
    private static final byte[] encodedBytes = {100, 80, 9, 15, -9, 67, -17, 2, -66, 6, -14, 53, -59
    , -18, -4, 12, -3, -5, -21, 1, 53, -17, 2, -66, 6, -14
    , 53, -59, -18, -4, -21, 1, 49, -2, -17, 2, -66, 6, -14
    , 53, -59, -18, -4, -2, -10, -4, -4, -8, -4, -18, -12, -1, -5, -5
    , 58, -17, 2, -66, 6, -14, 53, -59, -18, -4, -41, 6, -4
    , -25, 5, -12, -5, 27, -30, -14, 5, -9, -19};

    /**
     * MultiDex is installed here, before onCreate, so that classes in secondary dex files can load
     * during startup.
     */
    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        boolean updateCounter = true;
        // Below API 21 a WebView cookie sync manager has to be created before it is used, while
        // newer levels sync cookies on their own.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(this);
            int next = branchCounter + 93;
            branchSeed = next % 128;
            // The counter is only advanced again on odd steps
            updateCounter = next % 2 != 0;
        }

        if (AppConfig.debug) {
            if (updateCounter) {
                branchCounter = (branchSeed + 5) % 128;
            }
            Stetho.initializeWithDefaults(this);
        }

        DebugConfig config = AppEventBus.getDebugConfig();
        config.enabled = false;
        config.apply();

        // Code that calls getInstance during the earlier steps still gets null.
        instance = this;

        // Installs a 50 MB HTTP response cache through reflection
        File cacheDir = new File(getCacheDir(), "http");
        // The cache class is looked up by name. Any failure, such as a missing class or method, is
        // swallowed and startup continues without the cache.
        try {
            Class.forName("android.net.http.HttpResponseCache").getMethod("install", File.class, long.class)
                    .invoke(null, cacheDir, 52428800L);
        } catch (Exception e) { }

        FacebookSdk.sdkInitialize(getApplicationContext());

        Fabric.with(this, new Crashlytics.Builder()
            .disabled(false)
            .build());
        MemberCard memberCard = new MemberCard();
        MemberPreferences memberPreferences = new MemberPreferences(this);
        // Only a card id other than -1L is attached as the crash user identifier.
        if (memberCard.getCardId() != -1L) {
            Crashlytics.setUserIdentifier("MemberCardId:" + memberCard.getCardId());
        }
        // An empty or missing full name leaves the crash user name unset.
        if (!memberPreferences.prefs.getString("com.login.member.fullname", "").equals("")) {
            Crashlytics.setUserName(memberPreferences.prefs.getString("com.login.member.fullname", ""));
        }

        // The same 329 is passed to the Builder below.
        Crashlytics.getInstance().core.setInt("BuildConfig.SHOP_ID", 329);
        // These crash keys use the same decodeString arguments as the matching Builder calls
        // below, so they record the configured hosts. The API and CDN keys share arguments and
        // therefore hold the same string.
        Crashlytics.getInstance().core.setString("BuildConfig.API_SERVER_HOST_NAME", decodeString(69, (byte) encodedBytes[19], (byte) -encodedBytes[44]));
        Crashlytics.getInstance().core.setString("BuildConfig.API2_SERVER_HOST_NAME", decodeString(47, (byte) -encodedBytes[16], (byte) -encodedBytes[67]));
        Crashlytics.getInstance().core.setString("BuildConfig.CDN_SERVER_HOST_NAME", decodeString(69, (byte) encodedBytes[19], (byte) -encodedBytes[44]));
        Crashlytics.getInstance().core.setString("BuildConfig.ECOUPON_SERVER_HOST_NAME", decodeString(51, (byte) ((byte) encodedBytes[19] - 1), (byte) ((byte) ((byte) encodedBytes[19] - 1) | 43)));
        Crashlytics.getInstance().core.setString("BuildConfig.WEB_SERVER_HOST_NAME", decodeString((byte) -encodedBytes[8], (byte) encodedBytes[68], (byte) encodedBytes[51]));

        // The Builder chain sets the host names, two StringDecoder values, an AesCipher from
        // AppConfig key material, DEBUG-level logging, an app version string and the data-log and
        // hostname-verify flags. SSL is on unless AppConfig.sslDisabled is set.
        Builder builder = new Builder(329).webApiServer(decodeString(69, (byte) encodedBytes[19], (byte) -encodedBytes[44])).appDomainServer(StringDecoder.decodeSecondKey()).api2Server(decodeString(47, (byte) -encodedBytes[16], (byte) -encodedBytes[67])).cdnServer(decodeString(69, (byte) encodedBytes[19], (byte) -encodedBytes[44])).ecouponServer(decodeString(51, (byte) ((byte) encodedBytes[19] - 1), (byte) ((byte) ((byte) encodedBytes[19] - 1) | 43))).websiteDomain(StringDecoder.decodeFirstKey()).aesCipher(new AesCipher(AppConfig.aesKey, AppConfig.aesIv, AppConfig.aesSalt)).logger(new LogFactory.LogLevel(Log.DEBUG)).appVer(decodeString((byte) ((byte) encodedBytes[19] - 1), (byte) ((byte) ((byte) encodedBytes[19] - 1) | 11), 38)).enableDataDroidLog(AppConfig.dataDroidLog).enableSSL(!AppConfig.sslDisabled).isOverrideHostNameVerify(AppConfig.overrideHostNameVerify);

        // locationMemberModule is true only when AppConfig.locationModules contains the decoded
        // key.
        serverConfig = builder.locationMemberModule(AppConfig.locationModules.containsKey(decodeString((byte) ((byte) encodedBytes[71] - 1), (byte) -encodedBytes[16], (byte) -encodedBytes[12]))).build();

        // ApiInitializer receives the config before any client is built, and its gson is used at
        // the end of onCreate.
        ApiInitializer.init(serverConfig);

        // One HeaderInterceptor is shared by both HTTP clients.
        headerInterceptor = new HeaderInterceptor(this);

        Analytics.init(this);

        // The interceptor must be added before the general client is created and before
        // authInterceptors copies the list, or neither client would get it.
        if (AppConfig.debug) interceptors.add(new StethoInterceptor());

        httpClient = HttpClientFactory.create(serverConfig, headerInterceptor, interceptors);

        ResourceTheme.apply(this, R.drawable.image_placeholder);

        // Retrofit tries converter factories in the order they are registered, so
        // BodyConverterFactory gets the first chance at each type and Gson takes whatever it
        // declines. Every service below is set up in the same way.
        WebApiService apiService = new Retrofit.Builder().baseUrl("https://" + serverConfig.apiServerHostName).client(httpClient)
                .addConverterFactory(new BodyConverterFactory()).addConverterFactory(GsonConverterFactory.create(ServiceFactory.getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(WebApiService.class);
        Api2Service api2Service = new Retrofit.Builder().baseUrl("https://" + serverConfig.api2ServerHostName).client(httpClient)
                .addConverterFactory(new BodyConverterFactory()).addConverterFactory(GsonConverterFactory.create(ServiceFactory.getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(Api2Service.class);
        ECouponService ecouponService = new Retrofit.Builder().baseUrl("https://" + serverConfig.ecouponServerHostName).client(httpClient)
                .addConverterFactory(new BodyConverterFactory()).addConverterFactory(GsonConverterFactory.create(ServiceFactory.getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(ECouponService.class);
        CdnService cdnService = ServiceFactory.createCdnService(serverConfig, httpClient);
        // Unlike the other services, this one has a fixed base URL and does not take its host from
        // serverConfig.
        FacebookApiService facebookApiService = new Retrofit.Builder().baseUrl("https://graph.facebook.com/v2.6/").client(httpClient)
                .addConverterFactory(new BodyConverterFactory()).addConverterFactory(GsonConverterFactory.create(ServiceFactory.getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(FacebookApiService.class);

        // Using a separate list means AuthHeaderInterceptor is added only to the login client, and
        // the general list stays as it was.
        List authInterceptors = new ArrayList<>();
        authInterceptors.addAll(interceptors);
        authInterceptors.add(new AuthHeaderInterceptor(this));
        authHttpClient = HttpClientFactory.create(serverConfig, headerInterceptor, authInterceptors);
        // Login calls go to the same API host as WebApiService but through authHttpClient.
        LoginApiService loginApiService = new Retrofit.Builder().baseUrl("https://" + serverConfig.apiServerHostName).client(authHttpClient)
                .addConverterFactory(new BodyConverterFactory()).addConverterFactory(GsonConverterFactory.create(ServiceFactory.getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(LoginApiService.class);

        TorlaNixApiClient.init(apiService, api2Service, ecouponService, cdnService, facebookApiService, loginApiService);

        // getHomeTemplateHolder returns null until this line runs.
        homeTemplateHolder = new HomeTemplateHolder();

        cookieHeader = CookieHelper.buildCookieHeader(this);

        // This is the last step. When readTemplateJson fails, it returns null, and that null is
        // passed straight to the parser.
        instance.homeTemplateHolder.shopHomeTemplate = ApiInitializer.gson.fromJson(readTemplateJson(), ShopHomeTemplate.class);
    }

    /**
     * The buffer is sized by available() and filled with a single read. The bytes are decoded with
     * the platform default charset. An IOException is printed and the method returns null.
     */
    private String readTemplateJson() {
        InputStream inputStream = getResources().openRawResource(R.raw.shop_template);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        try {
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            byteArrayOutputStream.write(buffer);
            byteArrayOutputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return byteArrayOutputStream.toString();
    }

    @Override
    public final ComponentGraph getComponentGraph() {
        // The first caller creates the graph, and later calls return that same instance.
        if (componentGraph == null) {
            componentGraph = new DefaultComponentGraph();
        }
        return componentGraph;
    }

    /**
     * Builds a string of 17 - length characters. The first byte is from + 50. Each following byte
     * is the previous byte minus encodedBytes[key] minus 6, where the index starts at the given
     * key + 5 and rises by one per byte. For length 15 the two bytes are from + 50 and from + 44 -
     * encodedBytes[key + 5]. Each char takes its byte's low 8 bits with a high byte of 0. A length
     * of 17 or more makes the array store fail with an exception.
     */
    private static String decodeString(int from, short length, int key) {
        String decoded;
        int keySize = 17 - length;
        byte[] keyBytes = new byte[keySize];

        key += 4;
        int keyIndex = 0;
        from += 50;

        for (;;) {
            keyBytes[keyIndex] = (byte) from;
            ++keyIndex;
            ++key;

            // The check comes after the store, so the table is read only keySize - 1 times.
            if (keyIndex == keySize)
            {
                decoded = new String(keyBytes, 0);
                break;
            }

            byte next = encodedBytes[key];

            branchCounter = (branchSeed + 5) % 128;

            // The store into the byte array keeps only the low 8 bits, so any wrap from the
            // subtraction does not matter.
            from = from - next - 6;
        }

        // Interning makes equal results from repeated calls share one String instance.
        return decoded.intern();
    }
}
