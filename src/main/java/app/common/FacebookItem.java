/*
 * Menu entry with the fixed title "Facebook", the Facebook icon and a mail badge; the optional
 * context is stored, but none of the getters reads it.
 */
package app.common;

import android.content.Context;

public class FacebookItem implements MenuEntry {

    public Context context;

    public FacebookItem() {

    }

    public FacebookItem(Context context) {

        this.context = context;
    }

    @Override
    public String getTitle() {
        return "Facebook";
    }

    @Override
    public int getIconResId() {
        return R.drawable.facebook;
    }

    @Override
    public int getBadgeResId() {
        return R.drawable.mail;
    }

}
