package com.torlanix.data.model.php;

/**
 * Reply of takeCoupon.
 */
public class PhpCouponTakeStatus {
}
