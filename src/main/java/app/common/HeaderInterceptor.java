package app.common;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor
{
    private ShopApplication application;

    HeaderInterceptor(ShopApplication application)
    {
        this.application = application;
    }

    public HeaderInterceptor()
    {
    }

    /**
     * Example: 240 MB used of a 256 MB max heap gives 0.9375, which is true.
     */
    public static boolean isLowMemory()
    {
        //less than 10%
        return ((double) (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / Runtime.getRuntime().maxMemory() > 0.9);
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request newRequest;

        String userAgent = AppUtils.getUserAgent(application);

        // When both the kept and a freshly built cookie header are empty, the request goes out with
        // no Cookie header.
        if (application.cookieHeader.isEmpty() && CookieHelper.buildCookieHeader(application).isEmpty()) {
            newRequest = originalRequest.newBuilder()
                    .header("User-Agent", "appVer " + application.serverConfig.appVer + " " + userAgent)
                    .method(originalRequest.method(), originalRequest.body())
                    .build();
        }
        else {
            // The cookie header is rebuilt and kept for each request, so a sign-in or sign-out is
            // seen by the next request.
            application.cookieHeader = CookieHelper.buildCookieHeader(application);

            newRequest = originalRequest.newBuilder()
                    .header("User-Agent", "appVer " + application.serverConfig.appVer + " " + userAgent)
                    .header("Cookie", application.cookieHeader)
                    .method(originalRequest.method(), originalRequest.body())
                    .build();
        }

        return chain.proceed(newRequest);
    }
}
