/*
 * Base activity that shows HTML content from its launching intent in a gesture-aware WebView, with
 * zoom buttons and a toolbar carrying a tinted close icon. onCreate wires the zoom buttons, the
 * focus and page listeners, and the gesture listener. It also hands the OverlayHandler to the
 * WebView so messages can fade the button overlay in and out. Subclasses supply the action bar,
 * view binding and WebView setup hooks. The WebView is resumed, paused and destroyed along with
 * the activity.
 */
package app.common;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.webkit.WebChromeClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public abstract class ProductPlusWebActivity extends BaseActivity implements GestureWebView.WebViewGestureListener{
    GestureWebView webView;

    private OverlayHandler overlayHandler = new OverlayHandler();

    @SuppressWarnings("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_plus_webview);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            this.setSupportActionBar(toolbar);
            this.setupActionBar();
            this.setupToolbar(toolbar);
            toolbar.setBackgroundColor(-1144158);
            toolbar.setTitleTextColor(-1);
            Drawable drawable = this.getResources().getDrawable(R.drawable.ic_close);
            drawable = ButtonTintHelper.tint(drawable, -1, -1);
            toolbar.setNavigationIcon(drawable);
        }

        // The launching intent must carry extras. The string under this key is the HTML loaded
        // below.
        String content = getIntent().getExtras().getString("com.torlanix.product.productplus.webviewContent");

        LinearLayout overlayView = (LinearLayout) findViewById(R.id.productplus_webview_overlay);
        // The overlay is given to the handler before setMyHandler passes the handler to the
        // WebView.
        this.overlayHandler.overlayView = overlayView;

        ImageButton zoomIn = (ImageButton) findViewById(R.id.productplus_webview_zoomin);
        ButtonTintHelper.tint(zoomIn, R.id.productplus_webview_zoomin, -1144158);
        zoomIn.setOnClickListener(new ZoomInClickListener(this));

        ImageButton zoomOut = (ImageButton) findViewById(R.id.productplus_webview_zoomout);
        ButtonTintHelper.tint(zoomOut, R.id.productplus_webview_zoomout, -1144158);
        zoomOut.setOnClickListener(new ZoomOutClickListener(this));

        this.webView = ((GestureWebView)findViewById(R.id.productplus_webview));
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setLoadsImagesAutomatically(true);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setDisplayZoomControls(false) ;
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setOnFocusChangeListener(new WebViewFocusListener(this));
        this.webView.setWebViewClient(new OverlayWebViewClient(this));
        this.webView.getSettings().setUseWideViewPort(true);
        // The content is loaded with a null base URL, so relative links and resources in the HTML
        // have no base to resolve against.
        this.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        this.webView.setMyHandler(this.overlayHandler);
        this.webView.setOnGestureListener(this);
        WebViewHelper.setup(this.webView);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        this.webView.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        this.webView.onPause();
    }

    @Override
    public void onDestroy()
    {
        // The WebView's children are removed and the view is destroyed before the activity's own
        // onDestroy. The null check covers a destroy before the field was assigned.
        if (this.webView != null)
        {
            this.webView.getSettings().setBuiltInZoomControls(true);
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    public abstract void bindViews();

    public abstract void setupActionBar();

    public abstract void setupWebView();

    /**
     * Message 0 fades the overlay out and message 1 fades it in. Any other message is ignored.
     * Each handled message cancels the running animation first, so a fade-in interrupts a pending
     * fade-out and the reverse.
     */
    public static final class OverlayHandler extends Handler
    {
        public LinearLayout overlayView;

        private ObjectAnimator animator;

        @Override
        public final void handleMessage(Message message)
        {
            super.handleMessage(message);
            switch (message.what)
            {
                default:
                    return;
                case 0:
                    if (this.animator != null) {
                        this.animator.cancel();
                    }
                    this.animator = ObjectAnimator.ofFloat(this.overlayView, "alpha", new float[] { 1.0F, 0.0F });
                    this.animator.addListener(new FadeOutListener(this));
                    // The 3000 ms delay keeps the overlay visible for three seconds before the 300
                    // ms fade. A message 1 during that delay cancels the fade-out.
                    this.animator.setStartDelay(3000L);
                    this.animator.setDuration(300L);
                    this.animator.start();
                    return;
                case 1:
                    if (this.animator != null) {
                        this.animator.cancel();
                    }
                    // Alpha is forced to 0 first, so the fade-in starts from transparent even when
                    // a fade-out was cut off midway.
                    this.overlayView.setAlpha(0.0F);
                    this.animator = ObjectAnimator.ofFloat(this.overlayView, "alpha", new float[] { 0.0F, 1.0F });
                    this.animator.addListener(new FadeInListener(this));
                    this.animator.setDuration(300L);
                    this.animator.start();
                    break;
            }
        }
    }
}
