/*
 * List of coming-to-end activities; each paging request uses the number of items already shown as
 * its offset.
 */
package app.common;

import android.view.View;

public class ComingToEndFragment extends ActivityListFragment {
    @Override
    public void onStart() {
        super.onStart();
        // The first page loads only when the list is empty, so returning to the screen keeps the
        // rows already loaded.
        if (adapter.getItemCount() == 0) {
            loadingView.setVisibility(View.VISIBLE);
            requestActivities(ActivityListType.ComingToEnd.name(), 0, false, "All");
        }
    }

    @Override
    public final void loadMore() {
        requestActivities(ActivityListType.ComingToEnd.name(), adapter.getItemCount(), true, "All");
    }
}
