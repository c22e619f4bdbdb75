package com.torlanix.data.model.search;

/**
 * Reply of getShopSalePageBySearch.
 */
public class ShopSalePageBySearch {
}
