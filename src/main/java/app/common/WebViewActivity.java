/*
 * Fills the screen with a new WebView built in code, with no layout, and loads the URL passed in
 * the intent extra.
 */
package app.common;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the web page of the extra com.torlanix.extra.url.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("com.torlanix.extra.url"));
    }
}
