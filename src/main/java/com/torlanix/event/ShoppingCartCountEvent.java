package com.torlanix.event;

/**
 * The shopping cart item count has changed.
 */
public class ShoppingCartCountEvent {
}
