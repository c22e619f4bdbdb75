package com.torlanix.event;

/**
 * The shopping cart content has been refreshed.
 */
public class ShoppingCartRefreshEvent {
}
