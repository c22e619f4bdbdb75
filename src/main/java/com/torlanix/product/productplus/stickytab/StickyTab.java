/*
 * Builds one equal-width tab per section of a product page and ties it to a ProductRecyclerView.
 * setRecyclerView must run before refresh, since it stores the list and the tabs and makes the
 * views. A tap scrolls to the tab's position and informs the listener; refresh selects the tab
 * whose section holds the first visible item, assuming tab positions ascend.
 */
package com.torlanix.product.productplus.stickytab;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.common.ProductRecyclerView;
import app.common.ProductTab;

/**
 * The tab row of a product page: a tap scrolls the page to the tab's section; refresh marks the
 * tab of the section on top.
 */
public class StickyTab extends LinearLayout {

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    private ProductRecyclerView recyclerView;
    private List<ProductTab.Item> tabs;
    private OnTabClickListener listener;

    public StickyTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecyclerView(ProductRecyclerView recyclerView, List<ProductTab.Item> tabs) {
        this.recyclerView = recyclerView;
        this.tabs = tabs;
        // Clears views from any earlier call so the children stay one-to-one with tabs, which
        // refresh relies on through getChildAt(i).
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    StickyTab.this.recyclerView.scrollToPosition(StickyTab.this.tabs.get(index).position);
                    if (listener != null) {
                        listener.onTabClick(index);
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        int top = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        for (int i = 0; i < tabs.size(); i++) {
            // With tab positions 0, 5, 12 and top 7, tab 0 is skipped because tab 1 at 5 is also
            // at or above 7, tab 1 is selected, and tab 2 at 12 is not reached yet.
            boolean next = i + 1 < tabs.size() && tabs.get(i + 1).position <= top;
            getChildAt(i).setSelected(tabs.get(i).position <= top && !next);
        }
    }
}
