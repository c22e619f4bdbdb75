package com.torlanix.data.model.ecoupon;

/**
 * Reply of getECouponListWithoutCode.
 */
public class ECouponShopECouponList {
}
