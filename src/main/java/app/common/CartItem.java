/*
 * Identifies a cart line by sale page, SKU and group sequence, and carries a quantity that callers
 * can change.
 */
package app.common;

/**
 * A line of the shopping cart.
 */
public interface CartItem {

    int getSalePageId();

    int getSaleProductSKUId();

    int getSalePageGroupSeq();

    int getQty();

    /** Set before CartQtyUpdater.updateQty sends it. */
    void setQty(int qty);
}
