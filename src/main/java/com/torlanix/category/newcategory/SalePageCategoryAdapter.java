/*
 * Feeds a RecyclerView from the public salePages list, choosing a row type for each entry and
 * building a matching view holder. getItemViewType returns 3 for a HeadSalePageShort at position
 * 0, 4 for any CountSalePageShort and defaultViewType otherwise. onCreateViewHolder turns that
 * code into a view, and onBindViewHolder passes the entry and its position to the holder. Callers
 * set salePages, listener and defaultViewType directly. listener is read when a holder is created,
 * so holders built earlier keep the value they were given.
 */
package com.torlanix.category.newcategory;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.R;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

import app.common.ClassicSalePageView;
import app.common.ModernSalePageView;
import app.common.SalePageCategoryViewHolder;
import app.common.SalePageView;

public final class SalePageCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Nothing here calls the adapter's notify methods, so code that changes this list must notify
     * the adapter itself.
     */
    public ArrayList<SalePageShort> salePages = new ArrayList<>();
    public SalePageClickListener listener;
    public int defaultViewType;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SalePageCategoryViewHolder) holder).bind(salePages.get(position), position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Codes 0, 2 and 1 give classic, modern and plain item views. Any unlisted code, such as
        // 7, reaches the last branch and gets the same plain view as code 1.
        if (viewType == 0) {
            ClassicSalePageView classicView = new ClassicSalePageView(parent.getContext());
            vh = new SalePageCategoryViewHolder.ItemViewHolder(classicView, this.listener);
        } else if (viewType == 2) {
            ModernSalePageView modernView = new ModernSalePageView(parent.getContext());
            vh = new SalePageCategoryViewHolder.ItemViewHolder(modernView, this.listener);
        } else if (viewType == 1) {
            SalePageView pageView = new SalePageView(parent.getContext());
            vh = new SalePageCategoryViewHolder.ItemViewHolder(pageView, this.listener);
        } else if (viewType == 3) {
            // header row layout
            View layoutView = inflater.inflate(R.layout.item_sale_page_category_head, parent, false);
            vh = new SalePageCategoryViewHolder.HeadViewHolder(layoutView);
        } else if (viewType == 4) {
            // count row layout
            View layoutView = inflater.inflate(R.layout.item_sale_page_category_count, parent, false);
            vh = new SalePageCategoryViewHolder.CountViewHolder(layoutView);
        } else {
            SalePageView pageView = new SalePageView(parent.getContext());
            vh = new SalePageCategoryViewHolder.ItemViewHolder(pageView, this.listener);
        }
        return vh;
    }

    @Override
    public final int getItemViewType(int position) {
        // A HeadSalePageShort anywhere but position 0, say position 5, skips the header code and,
        // not being a count entry, falls through to defaultViewType.
        if (this.salePages.get(position) instanceof HeadSalePageShort) {
            if (position == 0) {
                return 3;
            }
        }

        if (this.salePages.get(position) instanceof CountSalePageShort) {
            return 4;
        }

        // defaultViewType starts at 0, so unless it is set, ordinary entries use the classic view.
        return this.defaultViewType;
    }

    public final int getItemCount() {
        return this.salePages.size();
    }

    public static class CountSalePageShort extends SalePageShort {
        public int count;
    }

    public interface SalePageClickListener {
        void onSalePageClick(SalePageShort salePage, int position);
    }

    public static class HeadSalePageShort extends SalePageShort {
        public LayoutTemplateData layoutTemplate;
    }

}
