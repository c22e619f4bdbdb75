package app.common;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor
{
    private ShopApplication session;

    HeaderInterceptor(ShopApplication session)
    {
        this.session = session;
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

        String ua = AppUtils.getUserAgent(session);

        // When both deviceId and the built cookie header are empty, the request goes out with no
        // Cookie header.
        if (session.deviceId.isEmpty() && CookieHelper.buildCookieHeader(session).isEmpty()) {
            newRequest = originalRequest.newBuilder()
                    .header("User-Agent", "appVer " + session.serverConfig.appVer + " " + ua)
                    .method(originalRequest.method(), originalRequest.body())
                    .build();
        }
        else {
            // The cookie header is rebuilt for each request and kept in deviceId, so a sign-in or
            // sign-out is seen by the next request.
            session.deviceId = CookieHelper.buildCookieHeader(session);

            newRequest = originalRequest.newBuilder()
                    .header("User-Agent", "appVer " + session.serverConfig.appVer + " " + ua)
                    .header("Cookie", session.deviceId)
                    .method(originalRequest.method(), originalRequest.body())
                    .build();
        }

        return chain.proceed(newRequest);
    }
}
