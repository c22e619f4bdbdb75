/*
 * Holds one coupon's wrapped kind and its validity window as two date strings, left unparsed for
 * the caller.
 */
package com.torlanix.data.model.php;

/**
 * One coupon of the api2 coupon server. Dates are "yyyy-MM-dd HH:mm:ss".
 */
public class PhpCouponItem {

    private Coupon coupon;
    public String start_date;
    public String end_date;

    public Coupon getCoupon() {
        return coupon;
    }

    public static class Coupon {

        public String kind;
    }
}
