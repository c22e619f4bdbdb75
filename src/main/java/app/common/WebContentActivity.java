/*
 * Shows web content full screen with zoom-in and zoom-out buttons whose enabled state follows the
 * page. setupWebView reads canZoomIn and canZoomOut into the buttons. It runs after create and
 * after each gesture, and ZoomOutClickListener and WebViewFocusListener run it as well.
 */
package app.common;

import android.os.Bundle;
import android.widget.ImageButton;

/**
 * Shows the HTML content of its extra full screen, with zoom buttons that are enabled while the
 * page can zoom further that way.
 */
public class WebContentActivity extends ProductPlusWebActivity {

    private ImageButton zoomIn;
    private ImageButton zoomOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews must come first, as setupWebView reads the two buttons it looks up.
        bindViews();
        setupWebView();
    }

    @Override
    public void bindViews() {
        zoomIn = (ImageButton) findViewById(R.id.productplus_webview_zoomin);
        zoomOut = (ImageButton) findViewById(R.id.productplus_webview_zoomout);
    }

    @Override
    public void setupActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void setupWebView() {
        // At the deepest zoom canZoomIn is false, so the zoom-in button is disabled until the page
        // zooms out again.
        zoomIn.setEnabled(webView.canZoomIn());
        zoomOut.setEnabled(webView.canZoomOut());
    }

    /** A pinch may have changed the zoom. */
    @Override
    public void onGestureFinished() {
        setupWebView();
    }
}
