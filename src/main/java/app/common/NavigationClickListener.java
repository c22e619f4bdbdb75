/*
 * Forwards toolbar navigation clicks to the activity's onBackPressed, so the up arrow follows the
 * same back rules as the back key.
 */
package app.common;

import android.view.View;

final class NavigationClickListener implements View.OnClickListener {
    private PromotionDetailActivity activity;

    NavigationClickListener(PromotionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
