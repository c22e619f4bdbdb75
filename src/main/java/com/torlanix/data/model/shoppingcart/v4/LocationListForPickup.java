package com.torlanix.data.model.shoppingcart.v4;

/**
 * Reply of getShoppingCartLocationList.
 */
public class LocationListForPickup {
}
