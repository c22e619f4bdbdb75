/*
 * Reuses the category sale page list's Data type, so search results and category results share one
 * shape.
 */
package com.torlanix.data.model.search;

import com.torlanix.data.model.category.SalePageListReturnCode;

/**
 * Reply of getShopSalePageBySearch: one page of the sale pages found and their total, shaped as a
 * category's sale page list.
 */
public class ShopSalePageBySearch {

    private SalePageListReturnCode.Data Data;

    public SalePageListReturnCode.Data getData() {
        return Data;
    }
}
