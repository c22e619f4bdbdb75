/*
 * Wraps only a Context, which the home button's listener is given in place of the activity.
 */
package app.common;

import android.content.Context;

/**
 * The category screen as its back-to-home button sees it: the activity it runs in.
 */
final class CategoryHost {

    final Context context;

    CategoryHost(Context context) {
        this.context = context;
    }
}
