package app.common;

import java.io.IOException;

import app.common.ub;
import app.common.uc;
import app.common.ui;

public class HeaderInterceptor implements ub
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
    public final ui intercept(ub.iF chain) throws IOException {
        uc originalRequest = chain.ˋ();
        uc newRequest;

        String ua = AppUtils.getUserAgent(session);

        // When both deviceId and the built cookie header are empty, the request goes out with no
        // Cookie header.
        if (session.deviceId.isEmpty() && CookieHelper.buildCookieHeader(session).isEmpty()) {
            uc.iF builder = new uc.iF(originalRequest, (byte) 0)
                    .ॱ("User-Agent", "appVer " + session.serverConfig.appVer + " " + ua)
                    .ˊ(originalRequest.ˊ, originalRequest.ˎ);
            if (builder.ˏ == null) {
                throw new IllegalStateException("url == null");
            }
            newRequest = new uc(builder, (byte) 0);
        }
        else {
            // The first non-empty cookie header is cached in deviceId. Later requests reuse it
            // without rebuilding, so later cookie changes are not seen.
            if (session.deviceId.isEmpty()) {
                session.deviceId = CookieHelper.buildCookieHeader(session);
            }

            uc.iF builder = new uc.iF(originalRequest, (byte) 0)
                    .ॱ("User-Agent", "appVer " + session.serverConfig.appVer + " " + ua)
                    .ॱ("Cookie", session.deviceId)
                    .ˊ(originalRequest.ˊ, originalRequest.ˎ);
            if (builder.ˏ == null) {
                throw new IllegalStateException("url == null");
            }
            newRequest = new uc(builder, (byte) 0);
        }

        return chain.ˏ(newRequest);
    }
}
