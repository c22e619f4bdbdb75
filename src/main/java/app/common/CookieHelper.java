/*
 * Keeps the WebView cookie store in step with the login tokens held in preferences.
 * syncAuthCookies copies the uAUTH and AUTH tokens and an app-version cookie onto the primary and
 * secondary domains, and clearCookies wipes the store and then restores them. buildCookieHeader
 * emits the same cookies as a header string. isLoggedIn and both builders read the same preference
 * keys, so the stored tokens are the single source of login state.
 */
package app.common;

import android.content.Context;
import android.webkit.CookieManager;

import java.net.HttpCookie;
import java.util.HashMap;

/*
 * App Cookie Helper
 */
public final class CookieHelper {

    public static boolean isLoggedIn(ShopApplication application) {
        // Logged in means a uAUTH token is stored, whatever the WebView currently holds.
        return PrefsManager.get(application).preferences.getString("com.torlanix.cookie.uauth", null) != null;
    }


    public static void setCookie(String url, String name, String value, String domain, String path) {

        final CookieManager cookieManager = CookieManager.getInstance();

        HttpCookie cookie = new HttpCookie(name, value);
        // With version 0, HttpCookie.toString gives only name=value, so the url argument decides
        // where CookieManager stores the cookie.
        cookie.setVersion(0);
        cookie.setDomain(domain);
        cookie.setPath(path);
        cookieManager.setCookie(url, cookie.toString());
    }

    public static void clearCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        // Runs after the wipe so the stored tokens and the version cookie are written back; in the
        // reverse order the store would end up empty.
        syncAuthCookies(context);
    }

    public static void syncAuthCookies(Context context) {

        final String domain = ApiInitializer.getPrimaryDomain();

        String cookieString = PrefsManager.get(context).preferences.getString("com.torlanix.cookie.uauth", null);
        if (cookieString != null) {
            // Each token is written to both domains, each with its own domain attribute.
            setCookie(domain, "uAUTH", cookieString, StringDecoder.decodeSecondKey(), "/");
            setCookie(ApiInitializer.getSecondaryDomain(), "uAUTH", cookieString,
                    StringDecoder.decodeFirstKey(), "/");
        }

        cookieString = PrefsManager.get(context).preferences.getString("com.torlanix.cookie.auth", null);
        if (cookieString != null) {
            setCookie(domain, "AUTH", cookieString, StringDecoder.decodeSecondKey(), "/");
            setCookie(ApiInitializer.getSecondaryDomain(), "AUTH", cookieString,
                    StringDecoder.decodeFirstKey(), "/");
        }

        // The version cookie is written on every sync, even when no tokens are stored.
        setCookie(domain, "appVer", decodeAppVersionString(), StringDecoder.decodeSecondKey(), "/");
        setCookie(ApiInitializer.getSecondaryDomain(), "appVer", decodeAppVersionString(),
                StringDecoder.decodeFirstKey(), "/");
    }

    /*
     * Builds the cookie string for passing to a WebView in the header.
     */
    public static String buildCookieHeader(final Context context) {
        StringBuilder sb = new StringBuilder();

        String cookieString = PrefsManager.get(context).preferences.getString("com.torlanix.cookie.uauth", null);
        if (cookieString != null) {
            // Pairs are joined with ';' and no space, as in "uAUTH=u;AUTH=a;appVer=v;"; a missing
            // token is skipped, but appVer is always present.
            sb.append("uAUTH").append("=").append(cookieString).append(";");
        }

        cookieString = PrefsManager.get(context).preferences.getString("com.torlanix.cookie.auth", null);
        if (cookieString != null) {
            sb.append("AUTH").append("=").append(cookieString).append(";");
        }

        sb.append("appVer").append("=").append(decodeAppVersionString()).append(";");

        return sb.toString();
    }

    /*
     * Builds a map of the cookies stored for the given URL.
     */
    public static HashMap<String, String> getCookieMap(String url) {

        CookieManager cookieManager = CookieManager.getInstance();
        String cookieString = cookieManager.getCookie(url);
        HashMap<String, String> cookieMap = new HashMap<String, String>();

        if (cookieString == null || cookieString.isEmpty())
            return cookieMap;

        // CookieManager joins cookies with "; ". Limit 2 keeps any '=' inside a value. A pair
        // without '=' maps to an empty value, and a repeated name keeps the last value.
        String[] keyValuePairs = cookieString.split("; ");
        for (String keyValuePair : keyValuePairs) {
            String[] split = keyValuePair.split("=", 2);
            cookieMap.put(split[0], split.length > 1 ? split[1] : "");
        }

        return cookieMap;
    }


    /**
     * Offsets for decodeAppVersionString; only entries 4 to 8 are read.
     */
    private static final byte[] key = { 21, 60, -21, 54, 4, -4, 2, 2, -2 };

    /**
     * Decodes the value of the appVer cookie.
     */
    private static String decodeAppVersionString() {

        // Six bytes: the first is 50, and each later one is the previous byte minus the next key
        // entry from index 4. The String(byte[], int) constructor with a high byte of 0 maps each
        // byte to one char, and intern returns the shared instance.
        byte[] buffer = new byte[6];
        int index = 0;
        int value = 50;

        int skipIndex = 4;
        while (true) {
            buffer[index] = (byte) value;
            index = index + 1;

            if (index == buffer.length)
                return new String(buffer, 0).intern();

            value -= key[skipIndex++];
        }
    }
}
