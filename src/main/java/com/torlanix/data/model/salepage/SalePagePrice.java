package com.torlanix.data.model.salepage;

/**
 * Reply of getSalePagePrice.
 */
public class SalePagePrice {
}
