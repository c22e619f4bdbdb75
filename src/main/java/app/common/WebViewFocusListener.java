/*
 * Re-runs the owner's setupWebView each time the watched view gains focus; losing focus does
 * nothing. In WebContentActivity that refreshes the zoom buttons.
 */
package app.common;

import android.view.View;

/**
 * When the web view gets the focus, the subclass's web view setup is applied again.
 */
final class WebViewFocusListener implements View.OnFocusChangeListener {

    private ProductPlusWebActivity owner;

    WebViewFocusListener(ProductPlusWebActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            owner.setupWebView();
        }
    }
}
