package com.torlanix.data.model.shoppingcart.v4;

/**
 * The shopping cart, parsed from the getShoppingCart reply.
 */
public class ShoppingCartV4 {
}
