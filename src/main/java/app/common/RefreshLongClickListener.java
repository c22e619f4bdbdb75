/*
 * Long-press handler for a refresh menu icon: it marks the tab fragment's notifyLoaded flag, then
 * hands the same MenuItem to onOptionsItemSelected.
 */
package app.common;

import android.view.MenuItem;
import android.view.View;

/**
 * A long press on the refresh icon selects the refresh item with notifyLoaded set, which shows the
 * device info dialog.
 */
final class RefreshLongClickListener implements View.OnLongClickListener {

    private NotifyTabFragment fragment;
    private MenuItem refresh;

    RefreshLongClickListener(NotifyTabFragment fragment, MenuItem refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public boolean onLongClick(View view) {
        // The flag is set first so the selection handler already sees it.
        NotifyTabFragment.setNotifyLoaded(fragment, true);
        // The handler's return value tells Android whether the long press was consumed.
        return fragment.onOptionsItemSelected(refresh);
    }
}
