/*
 * Starts MainActivity from the given WelcomePageActivity, passing through an int that tells the
 * main screen where it was opened from.
 */
package app.common;

import android.content.Intent;

import com.torlanix.WelcomePageActivity;

/**
 * Opens the main screen from the launch screen.
 */
public class StartHomeTask {

    private final WelcomePageActivity launcher;

    public StartHomeTask(WelcomePageActivity launcher) {
        this.launcher = launcher;
    }

    /** from is put into MainActivity.EXTRA_FROM (1: the launch screen). */
    public void launch(int from) {
        // The launching activity is the context, so no new-task flag is needed; the launch screen
        // itself is not finished here.
        launcher.startActivity(new Intent(launcher, MainActivity.class).putExtra(MainActivity.EXTRA_FROM, from));
    }
}
