/*
 * Click handler that logs an analytics event and then brings MainActivity to the front, treating
 * the host's context as an Activity.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Back-to-home button handler.
 */
final class CategoryHomeClickListener implements View.OnClickListener {
    private CategoryHost host;

    CategoryHomeClickListener(CategoryHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Analytics.sendEvent("ui_action", "btn_press", "分類樹_回首頁");

        // The cast throws ClassCastException if host.context is not an Activity.
        Activity activity = (Activity) host.context;
        Intent homeIntent = new Intent(activity, MainActivity.class);
        // Activities above an existing MainActivity are finished.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Without FLAG_ACTIVITY_SINGLE_TOP, a standard-mode MainActivity that already exists is
        // itself recreated.
        activity.startActivity(homeIntent);
    }
}
