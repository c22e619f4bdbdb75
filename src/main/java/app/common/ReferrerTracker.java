/*
 * Sends an app_open analytics event labelled with the launching activity's simple class name and
 * the given referrer.
 */
package app.common;

import com.torlanix.WelcomePageActivity;

/**
 * Records how the app was opened.
 */
public class ReferrerTracker {

    private final WelcomePageActivity launcher;

    public ReferrerTracker(WelcomePageActivity launcher) {
        this.launcher = launcher;
    }

    public void track(String referrer) {
        Analytics.sendEvent("app_open", launcher.getClass().getSimpleName(), referrer);
    }
}
