/*
 * Holds one static helper that sets UTF-8 as the default text encoding of a WebView's settings.
 */
package app.common;

import android.webkit.WebView;

/**
 * Setup shared by the app's content web views.
 */
public final class WebViewHelper {

    private WebViewHelper() {
    }

    /** The content comes as UTF-8 HTML. */
    public static void setup(WebView webView) {
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
    }
}
