/*
 * Click listener for the home tab strip's custom tab click. Each click sends one analytics event,
 * with category, action and label read from the fragment's string resources.
 */
package app.common;

import android.view.View;

final class HelpClickListener implements View.OnClickListener {

    private HomeFragment fragment;

    HelpClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        Analytics.sendEvent(this.fragment.getString(R.string.ga_action_category),
                this.fragment.getString(R.string
                .ga_action_label_click),
                this.fragment.getString(R.string.ga_scr_click_home_bottom_help_bottom));
    }
}
