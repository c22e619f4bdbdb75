package com.torlanix.data.model.search;

/**
 * Reply of getShopCategoryListBySearch.
 */
public class ShopCategoryListBySearch {
}
