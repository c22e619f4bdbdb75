/*
 * Fields are set only in the constructor and have no setters, so subscribers read the SKU id,
 * quantity and property name exactly as posted.
 */
package com.torlanix.event;

/**
 * A SKU was put into the promotion basket.
 */
public class BasketSkuEvent {

    private int skuId;
    private int qty;
    private String skuPropertyName;

    public BasketSkuEvent(int skuId, int qty, String skuPropertyName) {
        this.skuId = skuId;
        this.qty = qty;
        this.skuPropertyName = skuPropertyName;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getQty() {
        return qty;
    }

    public String getSkuPropertyName() {
        return skuPropertyName;
    }
}
