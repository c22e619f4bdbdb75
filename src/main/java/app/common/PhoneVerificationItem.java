/*
 * Menu entry with the fixed title "撥號驗證", the verification icon and a bubble badge; the
 * constructor keeps the given FragmentActivity in the context field, which none of the getters
 * reads.
 */
package app.common;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

public class PhoneVerificationItem implements MenuEntry {

    public Context context;

    public PhoneVerificationItem() {

    }
    public PhoneVerificationItem(FragmentActivity activity) {

        context = activity;
    }

    @Override
    public String getTitle() {
        return "撥號驗證";
    }

    @Override
    public int getIconResId() {
        return R.drawable.verification;
    }

    @Override
    public int getBadgeResId() {
        return R.drawable.bubble;
    }
}
