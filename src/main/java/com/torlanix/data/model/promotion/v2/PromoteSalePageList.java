/*
 * Describes one sale page in a promotion: its long id, title and price, and the SKUs a buyer picks
 * among, each with an id and a property name.
 */
package com.torlanix.data.model.promotion.v2;

import java.util.List;

/**
 * One sale page of a promotion.
 */
public class PromoteSalePageList {

    private long SalePageId;
    private String Title;
    /**
     * A single price for the whole page; the SKUs carry no price of their own.
     */
    private double Price;
    private List<Sku> SkuList;

    public long getSalePageId() {
        return SalePageId;
    }

    public String getTitle() {
        return Title;
    }

    public double getPrice() {
        return Price;
    }

    public List<Sku> getSkuList() {
        return SkuList;
    }

    /**
     * One SKU (size, flavour...) of the sale page.
     */
    public static class Sku {
        private long SaleProductSKUId;
        private String PropertyName;

        public long getSaleProductSKUId() {
            return SaleProductSKUId;
        }

        public String getPropertyName() {
            return PropertyName;
        }
    }
}
