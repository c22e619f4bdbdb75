/*
 * Models one cart line as it arrives in the cart reply and exposes it through CartItem. Only Qty
 * can change, through setQty, so a quantity edit happens in place on this object while ids, price
 * and stock stay as the server sent them.
 */
package com.torlanix.data.model.shoppingcart.v4;

import app.common.CartItem;

/**
 * One sale page (a SKU line) of the shopping cart.
 */
public class SalePageList implements CartItem {

    private int SalePageId;
    private int SaleProductSKUId;
    /** The line's number in the cart. */
    private int SalePageGroupSeq;
    private String Title;
    private String PropertyName;
    private double Price;
    private int Qty;
    /** Units left in stock. */
    private int SellingQty;

    @Override
    public int getSalePageId() {
        return SalePageId;
    }

    @Override
    public int getSaleProductSKUId() {
        return SaleProductSKUId;
    }

    @Override
    public int getSalePageGroupSeq() {
        return SalePageGroupSeq;
    }

    public String getTitle() {
        return Title;
    }

    public String getPropertyName() {
        return PropertyName;
    }

    public double getPrice() {
        return Price;
    }

    @Override
    public int getQty() {
        return Qty;
    }

    /**
     * Stores the value as given; any limit against SellingQty or zero is left to the caller.
     */
    @Override
    public void setQty(int qty) {
        Qty = qty;
    }

    public int getSellingQty() {
        return SellingQty;
    }
}
