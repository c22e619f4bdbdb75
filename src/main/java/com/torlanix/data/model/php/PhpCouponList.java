package com.torlanix.data.model.php;

/**
 * Reply of couponList, couponDetail and getMyCoupon.
 */
public class PhpCouponList {
}
