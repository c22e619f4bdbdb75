package com.torlanix.data.model.category;

/**
 * Reply of getShopCategoryList.
 */
public class ShopCategoryList {
}
