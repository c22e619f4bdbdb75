/*
 * A web view client that signals the owner's web view handler when a page finishes loading.
 */
package app.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Once the page has loaded, the zoom overlay fades out (after the handler's delay).
 */
final class OverlayWebViewClient extends WebViewClient {

    private ProductPlusWebActivity owner;

    OverlayWebViewClient(ProductPlusWebActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Sends message 0 with no delay; onPageFinished can fire more than once, and each call
        // sends another message.
        owner.webView.handler.sendEmptyMessage(0);
    }
}
