/*
 * Holds one non-null e-coupon in a public, reassignable field so it can be passed along.
 */
package app.common;

import android.support.annotation.NonNull;

import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;

public final class ECouponHolder {
    @NonNull
    public ECouponIncludeDetail coupon;

    public ECouponHolder(@NonNull ECouponIncludeDetail coupon) {
        this.coupon = coupon;
    }
}
