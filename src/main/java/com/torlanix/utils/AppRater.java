/*
 * Each call to appLaunched reads the counter from a private preferences store, adds one, saves it,
 * and shows the rating dialog once the threshold is reached. Both buttons get their own editor of
 * that same store, so whatever their listeners write lands beside the counter and the flag read
 * here.
 */
package com.torlanix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import app.common.LaunchCountResetListener;
import app.common.R;
import app.common.RateAppClickListener;

/**
 * Counts the app's launches ("launchCount") and, from the LAUNCHES_UNTIL_PROMPT-th on, asks the
 * user to rate the app, unless they already went to rate it ("dontShowAgain"). "Later" starts the
 * count again.
 */
public final class AppRater {

    public static final int LAUNCHES_UNTIL_PROMPT = 5;

    private AppRater() {
    }

    public static void appLaunched(FragmentActivity activity) {
        SharedPreferences preferences = activity.getSharedPreferences("com.torlanix.utils.appRater", Context.MODE_PRIVATE);
        // Once the flag is true, the method stops here, so the counter is neither read nor raised
        // again.
        if (preferences.getBoolean("dontShowAgain", false)) {
            return;
        }
        // A missing counter reads as 0, so the first launch stores 1. With LAUNCHES_UNTIL_PROMPT =
        // 5 the dialog first shows on the fifth launch. It shows again on every later launch until
        // the stored values change.
        long launchCount = preferences.getLong("launchCount", 0) + 1;
        // apply writes in the background, but the in-memory value is already updated, so the next
        // read sees it.
        preferences.edit().putLong("launchCount", launchCount).apply();
        if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
            new AlertDialog.Builder(activity).setTitle(R.string.rate_app_title).setMessage(R.string.rate_app_message)
                    .setPositiveButton(R.string.rate_app_rate, new RateAppClickListener(activity, preferences.edit()))
                    .setNegativeButton(R.string.rate_app_later, new LaunchCountResetListener(preferences.edit()))
                    .show();
        }
    }
}
