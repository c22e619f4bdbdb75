package com.torlanix.data.model.ecoupon;

/**
 * Reply of getMemberECouponStatusList.
 */
public class ECouponStatusList {
}
