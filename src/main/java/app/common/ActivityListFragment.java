/*
 * Shows a paged, scrolling list of the shop's activities. Subclasses decide which list to load by
 * implementing loadMore and calling requestActivities. Each answered page either replaces the rows
 * or is appended to them, and updates the server's total. Scrolling to the bottom asks for the
 * next page only while no request is running and fewer rows are shown than that total.
 */
package app.common;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.data.model.activity.ActivityList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of the shop's activities, a page at a time; scrolling to its end calls loadMore while
 * the server has more.
 */
public abstract class ActivityListFragment extends BaseFragment {

    /**
     * Number of activities asked for per request; subclasses use it to step the offset.
     */
    static final int PAGE_SIZE = 20;

    /**
     * Owned by the fragment; requestActivities edits its rows directly and then notifies it.
     */
    final RowAdapter adapter = new RowAdapter();
    View loadingView;
    /**
     * Total count reported by the last answered page; zero until the first answer, so no load-more
     * fires before then.
     */
    private int totalSize;
    /**
     * True from the moment a request is sent until its page arrives, which stops repeated scroll
     * events from sending duplicate requests.
     */
    private boolean loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(getActivity());
        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom of the list. For example, with
                // totalSize 45 and 20 rows shown, a scroll to the end loads more; at 45 rows
                // nothing more is asked.
                if (!recyclerView.canScrollVertically(1) && !loading && adapter.getItemCount() < totalSize) {
                    loadMore();
                }
            }
        });
        view.addView(list);
        // Starts hidden; each answered page hides it again.
        loadingView = new ProgressBar(getActivity());
        loadingView.setVisibility(View.GONE);
        view.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    /** Loads the page at offset; a load-more page is added to the rows, a first page replaces them. */
    void requestActivities(String listType, int offset, final boolean isLoadMore, String filter) {
        // Set before subscribing so that scroll events arriving during the request do not start
        // another one.
        loading = true;
        // The result is added to the fragment's subscriptions, so it is dropped when the fragment
        // is destroyed.
        addSubscription(TorlaNixApiClient.getActivityList(329, listType, offset, PAGE_SIZE, filter).subscribe(new BaseSubscriber<ActivityList>() {
            @Override
            public void onNext(ActivityList list) {
                // A first page clears the old rows so that a reload does not append onto a
                // previous result.
                if (!isLoadMore) {
                    adapter.rows.clear();
                }
                for (ActivityList.Activity activity : list.Data.ActivityList) {
                    // Each row is the title, a line break, then the period formatted from the
                    // start and end times.
                    adapter.rows.add(activity.Title + "\n" + getString(R.string.promotion_list_period,
                            activity.StartDateTime, activity.EndDateTime));
                }
                // Taken from every answer, so the load-more limit follows the server's latest
                // count.
                totalSize = list.Data.TotalSize;
                adapter.notifyDataSetChanged();
                loadingView.setVisibility(View.GONE);
                // Cleared only after the rows and the total are updated, so the next scroll event
                // sees the new row count.
                loading = false;
            }
        }));
    }

    public abstract void loadMore();

    /**
     * Adapter of plain text rows, one TextView per row.
     */
    static final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        final List<String> rows = new ArrayList<>();

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are built in code with 12dp padding, so no layout resource is needed.
            TextView row = new TextView(parent.getContext());
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rows.get(position));
        }
    }
}
