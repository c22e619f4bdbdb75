/*
 * resolve registers this object on the event bus before it starts the worker thread, so the reply
 * event cannot arrive before registration. onEventMainThread unregisters first, so each resolve
 * call opens the view intent only once.
 */
package app.common;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.torlanix.event.FanPageRedirectEvent;

/**
 * Resolves a link that may lead to the shop's fan page off the main thread; the result comes back
 * as a FanPageRedirectEvent on the app's event bus, and the resolved URL is opened in the activity.
 */
public class FanPageResolver {

    private final FragmentActivity activity;

    public FanPageResolver(FragmentActivity activity) {
        this.activity = activity;
    }

    public static boolean isFanPageUrl(String url) {
        // This is a plain substring test: any URL containing facebook.com counts, and null is
        // rejected.
        return url != null && url.contains("facebook.com");
    }

    public void resolve(String url) {
        AppEventBus.getInstance().register(this, false, 0);
        new Thread(new FanPageRedirectRunnable(this, url)).start();
    }

    public void onEventMainThread(FanPageRedirectEvent event) {
        AppEventBus.getInstance().unregister(this);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(event.url)));
    }
}
