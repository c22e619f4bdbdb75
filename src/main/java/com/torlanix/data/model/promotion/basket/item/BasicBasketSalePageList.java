/*
 * Identifies one basket entry by sale page id and SKU id, both longs, together with the quantity
 * taken.
 */
package com.torlanix.data.model.promotion.basket.item;

/**
 * One sale page in a promotion basket.
 */
public class BasicBasketSalePageList {

    private long SalePageId;
    private long SaleProductSKUId;
    private int Qty;

    public long getSalePageId() {
        return SalePageId;
    }

    public long getSaleProductSKUId() {
        return SaleProductSKUId;
    }

    public int getQty() {
        return Qty;
    }
}
