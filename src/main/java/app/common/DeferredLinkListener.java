/*
 * Receives the result of the Facebook deferred app-link lookup without reading the data. It
 * switches to the UI thread, marks the launcher's deferred-link check as done, and asks the
 * launcher to try to navigate.
 */
package app.common;

import com.facebook.applinks.AppLinkData;
import com.torlanix.WelcomePageActivity;

/**
 * Marks the deferred app-link step done once the lookup has answered.
 */
public class DeferredLinkListener implements AppLinkData.CompletionHandler {

    private final WelcomePageActivity launcher;

    public DeferredLinkListener(WelcomePageActivity launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        // The completion callback may arrive off the main thread, so runOnUiThread moves both the
        // launcher's state change and the navigation attempt onto it.
        launcher.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WelcomePageActivity.setDeferredLinkChecked(launcher, true);
                WelcomePageActivity.tryNavigate(launcher);
            }
        });
    }
}
