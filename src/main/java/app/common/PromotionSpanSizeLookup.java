/*
 * Gives each grid position its span, based on the kind of row at that position in the fragment's
 * items.
 */
package app.common;

import android.support.v7.widget.GridLayoutManager;

/**
 * Sale pages take one column; the countdown and category rows span the grid.
 */
final class PromotionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final PromotionDetailFragment fragment;

    PromotionSpanSizeLookup(PromotionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // Rows that are not sale pages take 2 columns, which fills the row only when the grid's
        // span count is 2.
        return fragment.items.get(position) instanceof SalePageItem ? 1 : 2;
    }
}
