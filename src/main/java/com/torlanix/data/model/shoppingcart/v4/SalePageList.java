package com.torlanix.data.model.shoppingcart.v4;

/**
 * One sale page of the shopping cart.
 */
public class SalePageList {

    private int SalePageId;
    private int SaleProductSKUId;
    private int SalePageGroupSeq;

    public int getSalePageId() {
        return SalePageId;
    }

    public int getSaleProductSKUId() {
        return SaleProductSKUId;
    }

    public int getSalePageGroupSeq() {
        return SalePageGroupSeq;
    }
}
