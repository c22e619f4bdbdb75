package com.torlanix.data.model.ecoupon;

import com.torlanix.data.model.DateTimeValue;

/**
 * One e-coupon of a coupon list.
 */
public class ECouponDetail {

    public String TypeDef;
    public DateTimeValue EndDateTime;
    public int CouponTotalCount;
}
