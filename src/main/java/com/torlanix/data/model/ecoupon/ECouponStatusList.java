/*
 * Holds the return code and one status entry per e-coupon.
 */
package com.torlanix.data.model.ecoupon;

import java.util.List;

/**
 * Reply of getMemberECouponStatusList: the member's status for each e-coupon.
 */
public class ECouponStatusList {

    public String ReturnCode;
    public List<ECouponMemberECouponStatusList> Data;
}
