/*
 * A BaseAdapter that reads its rows straight from ECouponListPresenter's coupons list and statuses
 * map, so the list only redraws when notifyDataSetChanged is called. Each row is an ECouponView
 * set up from one coupon and its member status, with a detail click listener and the shared take
 * listener.
 */
package app.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torlanix.data.model.ecoupon.ECouponDetail;

/**
 * The coupon rows of the coupon screen; a tap on a row asks the listener for its detail.
 */
final class CouponListAdapter extends BaseAdapter {

    interface Listener {
        void onDetailClick(ECouponDetail detail);
    }

    Listener listener;
    private final ECouponListPresenter presenter;
    private final ECouponTakeButton.TakeButtonListener takeListener;

    CouponListAdapter(ECouponListPresenter presenter, ECouponTakeButton.TakeButtonListener takeListener) {
        this.presenter = presenter;
        this.takeListener = takeListener;
    }

    @Override
    public int getCount() {
        // Reads the presenter's current list on each call, so replacing coupons there changes the
        // count at once.
        return presenter.coupons.size();
    }

    @Override
    public ECouponDetail getItem(int position) {
        return presenter.coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The coupon's own Id serves as the row id.
        return getItem(position).Id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is cast back to ECouponView; new rows are made in the parent's context.
        ECouponView row = convertView != null ? (ECouponView) convertView : new ECouponView(parent.getContext());
        ECouponDetail detail = getItem(position);
        // The status is null when the map has no entry for this coupon's Id, for example before
        // the statuses reply has arrived.
        row.setup(detail, presenter.statuses.get(detail.Id));
        // The click listener is rebuilt on every bind, so a recycled row reports its current
        // coupon, not the one it showed before.
        row.setOnClickListener(new CouponDetailClickListener(this, detail));
        row.takeButton.setOnECouponTakeButtonClickListener(takeListener);
        return row;
    }
}
