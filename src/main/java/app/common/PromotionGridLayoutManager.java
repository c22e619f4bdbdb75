/*
 * A GridLayoutManager that keeps a running total of the pixels actually scrolled and reports it to
 * the fragment's toolbarCallback after every vertical scroll.
 */
package app.common;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * The promotion grid's layout; tells the host's toolbar how far the grid has scrolled.
 */
final class PromotionGridLayoutManager extends GridLayoutManager {

    private final PromotionDetailFragment fragment;
    private int offset;

    PromotionGridLayoutManager(PromotionDetailFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = fragment;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        // Adds what the super call really moved, not dy, so the total stops at an edge; for
        // example, dy 30 with only 10 pixels left adds 10.
        offset += scrolled;
        // The callback may be null, and the offset still builds up for later reports.
        if (fragment.toolbarCallback != null) {
            fragment.toolbarCallback.onScrollOffset(offset);
        }
        return scrolled;
    }
}
