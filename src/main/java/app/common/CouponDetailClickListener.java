/*
 * Forwards a click to the owning adapter's listener and passes the coupon detail captured at
 * construction. When the adapter has no listener set, the click is ignored.
 */
package app.common;

import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponDetail;

final class CouponDetailClickListener implements View.OnClickListener{
    private CouponListAdapter owner;
    private ECouponDetail detail;

    CouponDetailClickListener(CouponListAdapter adapter, ECouponDetail detail)
    {
        owner = adapter;
        this.detail = detail;
    }

    @Override
    public final void onClick(View view)
    {
        if (owner.listener != null) {
            owner.listener.onDetailClick(detail);
        }
    }
}
