/*
 * Holds the return code and the coupon, ECouponDetail.
 */
package com.torlanix.data.model.ecoupon;

/**
 * Reply of getECouponDetail.
 */
public class ECouponIncludeDetail {

    public String ReturnCode;
    public ECouponDetail Data;
}
