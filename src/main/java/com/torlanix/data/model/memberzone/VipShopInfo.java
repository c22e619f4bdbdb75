package com.torlanix.data.model.memberzone;

/**
 * Reply of getVipShopInfo.
 */
public class VipShopInfo {
}
