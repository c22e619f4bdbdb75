/*
 * Builds two presenters and a list adapter once in onCreate, shows the adapter's rows in a list
 * with an empty view, and reloads the coupons on every onStart. A tap on a row reaches
 * onDetailClick through the adapter's Listener and goes to CouponPresenter for the detail dialog.
 * Take-button callbacks arrive here and are passed on to ECouponListPresenter.
 */
package app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.torlanix.data.model.ecoupon.ECouponDetail;

/**
 * The e-coupon screen: the shop's coupons to take, each opening its detail to use it; with none,
 * a button back to the home screen.
 */
public class CouponFragment extends BaseFragment implements CouponListAdapter.Listener, ECouponTakeButton.TakeButtonListener {

    ECouponListPresenter presenter;
    CouponPresenter couponPresenter;
    CouponListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ECouponListPresenter(this);
        couponPresenter = new CouponPresenter(this);
        // The adapter reads rows from the presenter and gets this fragment as the take-button
        // listener, so the presenter must be built first.
        adapter = new CouponListAdapter(presenter, this);
        adapter.listener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        ListView list = (ListView) view.findViewById(R.id.coupon_list);
        list.setAdapter(adapter);
        // The list swaps in the empty view whenever the adapter reports zero rows.
        list.setEmptyView(view.findViewById(R.id.coupon_empty));
        view.findViewById(R.id.coupon_home).setOnClickListener(new OpenMainClickListener(this));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        ViewUtils.setActionBarTitle(getString(R.string.coupon_title), getActivity());
        // load runs on every start, so returning to the screen fetches the coupons and statuses
        // again.
        presenter.load();
    }

    @Override
    public void onDetailClick(ECouponDetail detail) {
        // Only the id is passed on; CouponPresenter fetches the full detail from the server.
        couponPresenter.showDetail(detail.Id);
    }

    @Override
    public void onTakeRequested(ECouponDetail detail) {
        presenter.take(detail);
    }

    @Override
    public void onTakeSuccess(ECouponDetail detail) {
        // After a successful take, the same coupon is sent through the first-download take path.
        presenter.takeFirstDownload(detail);
    }

    @Override
    public void onLoginRequired() {
        Toast.makeText(getActivity(), R.string.coupon_login_required, Toast.LENGTH_LONG).show();
    }
}
