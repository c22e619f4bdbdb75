/*
 * Forwards the title and context unchanged to ViewUtils.setActionBarTitle, with no logic of its
 * own.
 */
package app.common;

import android.content.Context;

/**
 * ViewUtils.setActionBarTitle under another name.
 */
public final class TitleHelper {

    private TitleHelper() {
    }

    public static void setTitle(String title, Context context) {
        ViewUtils.setActionBarTitle(title, context);
    }
}
