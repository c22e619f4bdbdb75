/*
 * Identifies one cart item by page, shop, SKU and group and gives its new quantity.
 */
package com.torlanix.data.model.apirequest;

/**
 * Quantity update of one cart item, sent as JSON by updateShoppingCartQty.
 */
public class ShoppingCartUpdateQtyValue {

    public int SalePageId;
    public int ShopId;
    public int SaleProductSKUId;
    public int SalePageGroupSeq;
    public int Qty;
}
