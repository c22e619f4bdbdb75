/*
 * Recycler view holder that wraps a StickyTab view. The constructor links the tab to the recycler
 * and the tab list and sets its click listener. Each bind only refreshes the tab and ignores the
 * data passed in.
 */
package app.common;

import android.content.Context;
import android.view.View;

import com.torlanix.product.productplus.stickytab.StickyTab;

import java.util.List;

public final class StickyTabHolder extends BaseViewHolder implements View.OnClickListener {

    private StickyTab stickyTab;
    private List<ProductTab.Item> productTabs;

    public StickyTabHolder(Context context, View view, ProductRecyclerView recycler, List<ProductTab.Item> tabs, StickyTab.OnTabClickListener onTabClickListener) {
        super(context, view);
        this.context = context;
        recyclerView = recycler;
        productTabs = tabs;

        // The view passed in must be a StickyTab, or this cast throws ClassCastException.
        stickyTab = (StickyTab) view;
        stickyTab.setRecyclerView(recyclerView, productTabs);
        stickyTab.setOnTabClickListener(onTabClickListener);
    }

    @Override
    public final void bind(Object data, int viewType) {
        stickyTab.refresh();
    }

    @Override
    public final void onClick(View view) {
    }
}
