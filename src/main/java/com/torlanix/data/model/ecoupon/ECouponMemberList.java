package com.torlanix.data.model.ecoupon;

/**
 * Reply of getMemberECouponList.
 */
public class ECouponMemberList {
}
