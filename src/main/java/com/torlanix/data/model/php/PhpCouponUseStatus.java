/*
 * Carries the server's status, code and message strings as received, with no checks on them.
 */
package com.torlanix.data.model.php;

/**
 * Reply of useCoupon and getCouponSerialNumber.
 */
public class PhpCouponUseStatus {

    public String status;
    public String code;
    public String msg;
}
