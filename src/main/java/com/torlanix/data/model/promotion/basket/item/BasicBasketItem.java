/*
 * Wraps the basket's list of entries, each naming a sale page, one of its SKUs and a quantity.
 */
package com.torlanix.data.model.promotion.basket.item;

import java.util.List;

/**
 * The content of a promotion basket.
 */
public class BasicBasketItem {

    private List<BasicBasketSalePageList> SalePageList;

    public List<BasicBasketSalePageList> getSalePageList() {
        return SalePageList;
    }
}
