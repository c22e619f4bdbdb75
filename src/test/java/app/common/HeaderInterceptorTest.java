/*
 * Checks the headers sent on API requests, and how cookies stored for WebView are parsed into a
 * map.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;

import com.torlanix.StandInTest;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.stub.AppHost;

import org.junit.Test;

import java.util.HashMap;

import okhttp3.mockwebserver.RecordedRequest;

public class HeaderInterceptorTest extends StandInTest {

    @Test
    public void requestsCarryTheAppUserAgentAndTheCookieHeader() throws InterruptedException {
        ShopApplication app = ShopApplication.getInstance();
        // Subscribing fires the request, and takeRequest then blocks until the mock web server has
        // received it.
        TorlaNixApiClient.getAppSettings(329).subscribe();

        RecordedRequest request = AppHost.server.takeRequest();

        assertEquals("appVer " + app.serverConfig.appVer + " " + AppUtils.getUserAgent(app),
                request.getHeader("User-Agent"));
        // The cookie header carries the app version, and the request sends that exact string as
        // its Cookie header.
        assertTrue(app.cookieHeader.contains("appVer=" + app.serverConfig.appVer));
        assertEquals(app.cookieHeader, request.getHeader("Cookie"));
    }

    @Test
    public void aStoredCookieWithoutAValueMapsToAnEmptyOne() {
        // A cookie with no equals sign maps to an empty value. Only the first equals sign splits
        // name from value, so "uAUTH=a=b" keeps "a=b".
        CookieManager.getInstance().setCookie("http://shop.test/", "flag");
        CookieManager.getInstance().setCookie("http://shop.test/", "uAUTH=a=b");
        HashMap<String, String> cookies = CookieHelper.getCookieMap("http://shop.test/");
        assertEquals("", cookies.get("flag"));
        assertEquals("a=b", cookies.get("uAUTH"));
    }
}
