/*
 * Holds the server-priced promotion basket: its lines with SKU, quantity and price, plus the
 * totals and discount the server computed.
 */
package com.torlanix.data.model.promotion.basket;

import java.util.List;

/**
 * Reply of getBasketListAfterCalculate: the promotion basket priced by the server.
 */
public class Basket {

    public String ReturnCode;
    public BasketData Data;

    public static class BasketData {
        public List<Line> SalePageList;
        public int TotalQty;
        /**
         * Taken as sent; nothing here sums it from the lines' prices.
         */
        public double TotalPrice;
        /** What the promotion takes off TotalPrice; 0 until its condition is reached. */
        public double DiscountPrice;
    }

    public static class Line {
        public long SalePageId;
        public long SaleProductSKUId;
        public int Qty;
        public String Title;
        public String PropertyName;
        /**
         * Price as sent by the server; nothing here multiplies it by Qty.
         */
        public double Price;
    }
}
