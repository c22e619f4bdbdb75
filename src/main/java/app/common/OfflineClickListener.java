/*
 * Retry handler for the welcome screen's offline notice; it acts only through
 * WelcomePageActivity's static helpers.
 */
package app.common;

import android.view.View;

import com.torlanix.WelcomePageActivity;

/**
 * Retry of the offline notice: hides it and starts loading again.
 */
public class OfflineClickListener implements View.OnClickListener {

    private final WelcomePageActivity launcher;

    public OfflineClickListener(WelcomePageActivity launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(View view) {
        // The notice is hidden first, then loading restarts; what happens if the load fails again
        // is left to loadDataAndNavigate.
        WelcomePageActivity.hideOfflineView(launcher);
        WelcomePageActivity.loadDataAndNavigate(launcher);
    }
}
