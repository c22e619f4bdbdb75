/*
 * Marks navigation as started on the launcher, starts the next activity or activities, and
 * finishes the launcher.
 */
package app.common;

import android.content.Intent;

import com.torlanix.WelcomePageActivity;

/**
 * Leaves the launch screen: to the activity that the launch intent names (over the home screen
 * when it asks for a parent), or to the home screen.
 */
public class DelayedLaunchRunnable implements Runnable {

    private final WelcomePageActivity launcher;

    public DelayedLaunchRunnable(WelcomePageActivity launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        WelcomePageActivity.setNavigationStarted(launcher, true);
        if (WelcomePageActivity.hasRedirectActivityExtra(launcher)) {
            if (WelcomePageActivity.hasRedirectParentExtra(launcher)) {
                // The home task is started before the target activity, so the target is launched
                // after it.
                WelcomePageActivity.startHomeTask(launcher);
            }
            Intent intent = new Intent(launcher, WelcomePageActivity.getRedirectClass(launcher));
            // Every extra of the launch intent is copied to the target activity's intent.
            intent.putExtras(launcher.getIntent().getExtras());
            launcher.startActivity(intent);
        } else {
            WelcomePageActivity.startHomeTask(launcher);
        }
        // The launcher finishes on both paths, so it does not stay on the back stack.
        launcher.finish();
    }
}
