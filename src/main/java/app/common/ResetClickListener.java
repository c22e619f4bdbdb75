package app.common;

import android.view.View;

final class ResetClickListener
        implements View.OnClickListener {
    ResetClickListener(CouponFragmentHost paramCouponFragmentHost) {
        owner = paramCouponFragmentHost;
    }

    /**
     * Resets by passing the host's presenter a null filter.
     */
    @Override
    public final void onClick(View paramView) {
        owner.presenter.setFilter(null);
    }

    private CouponFragmentHost owner;
}
