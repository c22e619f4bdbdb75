/*
 * Holds one e-coupon's id, title, kind, discount, count and terms. Its start and end times are
 * DateTimeValue epoch milliseconds, so comparing them with the current time needs no parsing.
 */
package com.torlanix.data.model.ecoupon;

import com.torlanix.data.model.DateTimeValue;

/**
 * One e-coupon of a coupon list.
 */
public class ECouponDetail {

    public int Id;
    public String Title;
    /** Normal, FirstDownload (for new app users) or Code (given out as a code). */
    public String TypeDef;
    /** NT$ the coupon takes off an order. */
    public double DiscountPrice;
    public DateTimeValue StartDateTime;
    public DateTimeValue EndDateTime;
    /** Coupons still to be taken. */
    public int CouponTotalCount;
    /** Terms of use; sent with getECouponDetail. */
    public String Description;
}
