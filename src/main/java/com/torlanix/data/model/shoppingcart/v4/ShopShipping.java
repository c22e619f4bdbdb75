/*
 * Holds the two amounts as doubles in a public Data block next to the raw return code.
 */
package com.torlanix.data.model.shoppingcart.v4;

/**
 * Reply of getShopShipping: the shop's delivery fee and the order amount that ships free.
 */
public class ShopShipping {

    public String ReturnCode;
    public ShippingData Data;

    public static class ShippingData {
        public double ShippingFee;
        public double FreeShippingAmount;
    }
}
