package com.torlanix.data.model.ecoupon;

/**
 * The member's status for one e-coupon.
 */
public class ECouponMemberECouponStatusList {

    public boolean HasNormalCoupon;
}
