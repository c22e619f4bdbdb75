/*
 * Menu entry with the fixed title "下一步", the next-step icon and badge id 0; the optional context
 * is stored, but none of the getters reads it.
 */
package app.common;

import android.content.Context;

public class NextStepItem implements MenuEntry {

    public Context context;

    public NextStepItem() {

    }
    public NextStepItem(Context context) {

        this.context = context;
    }

    @Override
    public String getTitle() {
        return "下一步";
    }

    @Override
    public int getIconResId() {
        return R.drawable.next_step;
    }

    @Override
    public int getBadgeResId() {
        return 0;
    }
}
