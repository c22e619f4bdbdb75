package com.torlanix.data.model.shopapp;

/**
 * Reply of getShopContractSetting.
 */
public class ShopContractSetting {
}
