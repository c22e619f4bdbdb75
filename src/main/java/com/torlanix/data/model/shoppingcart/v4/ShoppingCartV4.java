/*
 * Maps the cart reply: a return code, a message, and a data block of in-stock and sold-out lines
 * with the server's quantity, price, discount and payable totals.
 */
package com.torlanix.data.model.shoppingcart.v4;

import java.util.List;

/**
 * The shopping cart, parsed from the getShoppingCart reply; the server computes the totals.
 */
public class ShoppingCartV4 {

    public String ReturnCode;
    /** With a voucher code: whether the code was taken, and why not. */
    public String Message;
    public CartData Data;

    public static class CartData {
        public List<SalePageList> SalePageList;
        /** Lines whose stock has run out; they are left out of the totals. */
        public List<SalePageList> SoldoutSalePageList;
        public int TotalQty;
        public double TotalPrice;
        /** What the shop's promotions take off TotalPrice. */
        public double PromotionDiscount;
        /**
         * Taken as sent; nothing here derives it from TotalPrice and the discounts.
         */
        public double PayPrice;
        /** What the voucher code takes off; PayPrice is after it. */
        public double VoucherDiscount;
    }
}
