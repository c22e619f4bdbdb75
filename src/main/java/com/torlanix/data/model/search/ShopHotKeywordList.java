package com.torlanix.data.model.search;

/**
 * Reply of getShopHotKeywordList.
 */
public class ShopHotKeywordList {
}
