/*
 * Model of one sale page row in the promotion grid: the promoted page, a shop flag, a fixed rank
 * and a mutable inBasket flag that SalePageAdapter reads for the pick button's text.
 */
package app.common;

import com.torlanix.data.model.promotion.v2.PromoteSalePageList;

/**
 * A sale page row of the promotion grid.
 */
public class SalePageItem implements ListItem {

    public final PromoteSalePageList salePage;
    public final boolean isShop;
    /** Position among the ranked leading items, or -1. */
    public final int rank;
    /** Picked into the basket (or, in shopping-cart mode, added to the cart). */
    public boolean inBasket;

    public SalePageItem(PromoteSalePageList salePage, boolean isShop, int rank) {
        this.salePage = salePage;
        this.isShop = isShop;
        this.rank = rank;
    }
}
