/*
 * Sets the fragment's loaded flag, then passes the stored menu item to onOptionsItemSelected as if
 * it had been chosen.
 */
package app.common;

import android.view.MenuItem;
import android.view.View;

/**
 * A long press on the menu icon selects the item with loaded set, which shows the debug menu.
 */
final class DebugMenuLongClickListener implements View.OnLongClickListener {

    private NotifySettingsFragment fragment;
    private MenuItem item;

    DebugMenuLongClickListener(NotifySettingsFragment fragment, MenuItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        // loaded is set before the selection, so the fragment's handling already sees it as true.
        NotifySettingsFragment.setLoaded(fragment, true);
        // The boolean returned tells the view whether the long press was consumed.
        return fragment.onOptionsItemSelected(item);
    }
}
