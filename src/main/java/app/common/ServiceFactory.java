/*
 * Shares one Gson instance and builds Retrofit CdnService clients on the configured CDN host over
 * HTTPS.
 */
package app.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torlanix.retrofit.apiservice.CdnService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Gson of every converter, and the CDN service on the CDN host.
 */
public class ServiceFactory {

    private static final Gson gson = new GsonBuilder().create();

    public static Gson getGson() {
        return gson;
    }

    public static CdnService createCdnService(ServerConfig serverConfig, OkHttpClient httpClient) {
        // A new Retrofit is built on every call. Retrofit tries converter factories in the order
        // they are added, so BodyConverterFactory sees each type before Gson does, and the RxJava
        // adapter lets the service return Observables.
        return new Retrofit.Builder().baseUrl("https://" + serverConfig.cdnServerHostName).client(httpClient)
                .addConverterFactory(new BodyConverterFactory()).addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(CdnService.class);
    }
}
