/*
 * Menu click handler that finishes the binder's context when that context is an Activity, and does
 * nothing otherwise.
 */
package app.common;

import android.app.Activity;
import android.view.MenuItem;

final class FinishMenuItemListener implements MenuItem.OnMenuItemClickListener {

    private FinishActivityMenuBinder owner;

    FinishMenuItemListener(final FinishActivityMenuBinder binder) {
        owner = binder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (owner.context instanceof Activity) {
            ((Activity) owner.context).finish();
        }
        // Returning false leaves the click unconsumed, so other handling of the item can still
        // run.
        return false;
    }
}
