/*
 * Holders for the rows of SalePageCategoryAdapter, each bound through the same bind(salePage,
 * position) call: sale page rows, a head row showing a template title, and a count row. The
 * adapter must hand each holder the SalePageShort subclass it casts to.
 */
package app.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.data.model.salepage.SalePageShort;

/**
 * A row of a category's sale page list.
 */
public abstract class SalePageCategoryViewHolder extends RecyclerView.ViewHolder {

    SalePageCategoryViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Each subclass decides which fields of salePage it reads; only item rows use position.
     */
    public abstract void bind(SalePageShort salePage, int position);

    /** A sale page; a tap goes to the listener. */
    public static class ItemViewHolder extends SalePageCategoryViewHolder {

        private final SalePageCategoryAdapter.SalePageClickListener listener;

        public ItemViewHolder(SalePageView view, SalePageCategoryAdapter.SalePageClickListener listener) {
            super(view);
            // A view made in code has no layout params, so full width and wrapped height are set
            // here for the list.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            this.listener = listener;
        }

        @Override
        public void bind(final SalePageShort salePage, final int position) {
            ((SalePageView) itemView).bind(salePage);
            // The listener is replaced on each bind, so a recycled row reports the page and
            // position it was last bound with.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSalePageClick(salePage, position);
                }
            });
        }
    }

    /** The list's header: the title of its layout template. */
    public static class HeadViewHolder extends SalePageCategoryViewHolder {

        public HeadViewHolder(View view) {
            super(view);
        }

        /**
         * salePage must be a HeadSalePageShort; any other type throws ClassCastException.
         */
        @Override
        public void bind(SalePageShort salePage, int position) {
            ((TextView) itemView).setText(((SalePageCategoryAdapter.HeadSalePageShort) salePage).layoutTemplate.Title);
        }
    }

    /** How many sale pages the list has. */
    public static class CountViewHolder extends SalePageCategoryViewHolder {

        public CountViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(SalePageShort salePage, int position) {
            ((TextView) itemView).setText(itemView.getContext().getString(R.string.category_count,
                    ((SalePageCategoryAdapter.CountSalePageShort) salePage).count));
        }
    }
}
