/*
 * Handles the zoom-out button of a ProductPlusWebActivity. In WebContentActivity the setup it
 * re-runs refreshes both zoom buttons after the zoom step.
 */
package app.common;

import android.view.View;

final class ZoomOutClickListener implements View.OnClickListener {

    private ProductPlusWebActivity owner;

    ZoomOutClickListener(ProductPlusWebActivity owner) {
        this.owner = owner;
    }

    /**
     * Zooms the owner's web view out one step, then lets the subclass apply its web view setup
     * again.
     */
    @Override
    public void onClick(View view) {
        owner.webView.zoomOut();
        owner.setupWebView();
    }
}
