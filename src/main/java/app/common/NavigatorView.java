/*
 * Builds a row of equal-weight white text entries in its constructor; each entry launches a fixed
 * fragment with an empty argument bundle. setNavigatorActivity must be called before any entry is
 * tapped, because the click handlers read the activity field at tap time instead of capturing it.
 */
package app.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The branding banner's panel of entries to the app's top-level screens that no other screen
 * opens. Each entry opens its fragment through the content-redirect activity.
 */
public class NavigatorView extends LinearLayout {

    /**
     * Null until setNavigatorActivity runs; it is read on every tap, so a later call retargets all
     * entries.
     */
    private FragmentActivity activity;

    public NavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The call order here is the order of the entries in the row.
        addEntry(R.string.shop_intro_title, ShopIntroFragment.class);
        addEntry(R.string.global_message, NotifyTabFragment.class);
        addEntry(R.string.settings_title, NotifySettingsFragment.class);
        addEntry(R.string.coupon_title, CouponFragment.class);
        addEntry(R.string.coming_to_end_title, ComingToEndFragment.class);
        addEntry(R.string.member_zone_title, MemberZoneFragment.class);
        addEntry(R.string.search_title, SearchFragment.class);
    }

    public void setNavigatorActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Package-visible, so more entries can be appended after construction; each new entry goes
     * after the existing ones.
     */
    void addEntry(int titleRes, final Class<?> fragmentClass) {
        TextView entry = new TextView(getContext());
        entry.setText(titleRes);
        entry.setGravity(Gravity.CENTER);
        entry.setTextColor(0xFFFFFFFF);
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentLauncher launcher = FragmentLauncher.of(fragmentClass);
                // An empty Bundle instead of null, so the launcher never carries null arguments.
                launcher.arguments = new Bundle();
                launcher.start(activity);
            }
        });
        // Width 0 with weight 1 splits the row evenly: with seven entries, each takes a seventh of
        // the width.
        addView(entry, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }
}
