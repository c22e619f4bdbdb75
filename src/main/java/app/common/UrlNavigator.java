/*
 * Holds one URL and opens it with an ACTION_VIEW intent from the given activity, letting the
 * system pick the app that handles it.
 */
package app.common;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

/**
 * Opens a URL in the browser.
 */
public class UrlNavigator {

    private final String url;

    public UrlNavigator(String url) {
        this.url = url;
    }

    public void open(FragmentActivity activity) {
        // Throws ActivityNotFoundException when no installed app can handle the URL.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
