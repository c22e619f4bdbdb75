/*
 * Fetches one coupon's detail by id and shows it in a dialog whose use button calls use with the
 * same id. use sends the use request and passes the reply to CouponUseSubscriber. Both requests
 * are handed to the fragment's addSubscription.
 */
package app.common;

import android.content.Context;
import android.content.DialogInterface;

import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * A coupon's detail, and its use at the counter.
 */
final class CouponPresenter {

    final Context context;
    private final BaseFragment fragment;

    CouponPresenter(BaseFragment fragment) {
        this.fragment = fragment;
        // The context is captured when the presenter is built, so the fragment must already have
        // its activity then.
        this.context = fragment.getActivity();
    }

    void showDetail(final int couponId) {
        fragment.addSubscription(TorlaNixApiClient.getECouponDetail(couponId).subscribe(new BaseSubscriber<ECouponIncludeDetail>() {
            @Override
            public void onNext(ECouponIncludeDetail detail) {
                ECouponHolder holder = new ECouponHolder(detail);
                DialogUtils.showDialog(context, holder.coupon.Data.Title, holder.coupon.Data.Description,
                        context.getString(R.string.coupon_use), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // couponId is the one captured by showDetail, so the use request
                                // is for the coupon whose detail was shown.
                                use(couponId);
                            }
                        }, context.getString(R.string.cart_cancel), null, null);
            }
        }));
    }

    void use(int couponId) {
        fragment.addSubscription(TorlaNixApiClient.useCoupon(couponId, null, null).subscribe(new CouponUseSubscriber(this)));
    }
}
