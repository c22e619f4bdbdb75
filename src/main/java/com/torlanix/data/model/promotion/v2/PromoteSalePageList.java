package com.torlanix.data.model.promotion.v2;

/**
 * One sale page of a promotion.
 */
public class PromoteSalePageList {

    private long SalePageId;

    public long getSalePageId() {
        return SalePageId;
    }
}
