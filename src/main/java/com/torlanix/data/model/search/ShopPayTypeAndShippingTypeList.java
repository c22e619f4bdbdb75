package com.torlanix.data.model.search;

/**
 * Reply of getShopPayTypeAndShippingTypeList.
 */
public class ShopPayTypeAndShippingTypeList {
}
