/*
 * On click, clears the presenter's filter by passing null to setFilter.
 */
package app.common;

import android.view.View;

final class ResetClickListener
        implements View.OnClickListener {
    ResetClickListener(CouponFragmentHost host) {
        owner = host;
    }

    @Override
    public final void onClick(View view) {
        owner.presenter.setFilter(null);
    }

    private CouponFragmentHost owner;
}
