/*
 * Zooms the activity's WebView in by one step, then runs the subclass's setupWebView hook again
 * after each zoom.
 */
package app.common;

import android.view.View;

final class ZoomInClickListener
        implements View.OnClickListener {
    ZoomInClickListener(ProductPlusWebActivity activity) {
        owner = activity;
    }

    @Override
    public final void onClick(View view) {
        owner.webView.zoomIn();
        owner.setupWebView();
    }

    private ProductPlusWebActivity owner;
}
