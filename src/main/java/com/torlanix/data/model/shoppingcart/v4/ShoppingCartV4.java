package com.torlanix.data.model.shoppingcart.v4;

import java.util.List;

/**
 * The shopping cart, parsed from the getShoppingCart reply; the server computes the totals.
 */
public class ShoppingCartV4 {

    public String ReturnCode;
    public CartData Data;

    public static class CartData {
        public List<SalePageList> SalePageList;
        /** Lines whose stock has run out; they are left out of the totals. */
        public List<SalePageList> SoldoutSalePageList;
        public int TotalQty;
        public double TotalPrice;
        /** What the shop's promotions take off TotalPrice. */
        public double PromotionDiscount;
        public double PayPrice;
    }
}
