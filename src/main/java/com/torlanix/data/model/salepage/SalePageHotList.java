package com.torlanix.data.model.salepage;

/**
 * Reply of getSalePageHotListByShopCategoryId.
 */
public class SalePageHotList {
}
