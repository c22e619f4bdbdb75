/*
 * Runs on its own thread to find where a link redirects. It opens a connection carrying the app's
 * cookies with redirects turned off, reads the Location header, and posts the result as a
 * FanPageRedirectEvent on the app event bus. The original link is posted instead when the lookup
 * throws before a Location is read, or when isFanPageUrl rejects the target. The same happens when
 * the target is a market details link, or when the link contains both the text from decodeText and
 * the ConfigKeys setting.
 */
package app.common;

import com.torlanix.event.FanPageRedirectEvent;

import java.net.HttpURLConnection;
import java.net.URL;

final class FanPageRedirectRunnable implements Runnable{
    // Encoded bytes of a text that is rebuilt at runtime by decodeText
    private static final byte[] ENCODED_TEXT = {29, -121, 17, -12, 9, -67, 17, -2, 66, -6, 14, -53, 59, 18, 4};

    private FanPageResolver owner;
    private String url;

    FanPageRedirectRunnable(FanPageResolver resolver, String link)
    {
        owner = resolver;
        url = link;
    }

    @Override
    public final void run()
    {
        String redirectUrl = url;
        try {
            HttpURLConnection httpURLConnection =
                    (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setRequestProperty("Cookie",
                    CookieHelper.buildCookieHeader(ShopApplication.getInstance()));
            // With redirects off, getHeaderField returns the Location of the first response itself
            // rather than that of the final page.
            httpURLConnection.setInstanceFollowRedirects(false);
            redirectUrl = httpURLConnection.getHeaderField("Location");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any Location that isFanPageUrl rejects is replaced by the original link.
        if (!FanPageResolver.isFanPageUrl(redirectUrl)) {
            redirectUrl = url;
        }
        if (redirectUrl.toLowerCase().startsWith("market://details?id=")) {
            redirectUrl = url;
        }
        if (url != null
                && url.contains(decodeText(0, (byte) -1, (byte) 0).intern())
                && url.contains(ConfigKeys.getSettingM())) {
            redirectUrl = url;
        }
        AppEventBus.getInstance().post(new FanPageRedirectEvent(redirectUrl));
    }

    // Rebuilds a 12-byte text from ENCODED_TEXT, reading after the given start position
    private static String decodeText(int seed, byte start, byte mode)
    {
        byte[] data = ENCODED_TEXT;
        // Output starts at 116, and each next byte adds one table entry minus 6. With start -1 the
        // reads begin at index 4 and take eleven entries, up to index 14, the table's last. The
        // String constructor turns each byte into one char with a zero high byte.
        int index = start + 4;
        byte[] out = new byte[12];
        int value = 116;
        int count = 0;
        while (true) {
            index++;
            out[count++] = (byte) value;
            if (count == 12) {
                return new String(out, 0);
            }
            value = data[index] + value - 6;
        }
    }
}
