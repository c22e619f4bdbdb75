/*
 * Menu binder that finds the finish action item and attaches a listener that finishes the host
 * when it is an Activity.
 */
package app.common;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public final class FinishActivityMenuBinder extends OptionsMenus.Binder {

    Context context;
    MenuItem menuItem;

    public FinishActivityMenuBinder(final ListenerHost host, Menu menu) {
        super(menu);
        // ListenerHost must be a Context subtype for this assignment.
        context = host;
        menuItem = menu.findItem(R.id.action_finish);
        menuItem.setOnMenuItemClickListener(new FinishMenuItemListener(this));
    }
}
