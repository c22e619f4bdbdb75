package com.torlanix.data.model.shoppingcart.v4;

/**
 * Reply of getShopShipping.
 */
public class ShopShipping {
}
