/*
 * Holds the coupon list and the coupon-id-to-status map that CouponListAdapter reads. load fetches
 * the shop's coupons, keeps those of allowed types, then chains loadStatuses, which rebuilds the
 * map and refreshes the adapter. take and takeFirstDownload send a take request and share one
 * reply handler. That handler shows a toast with the outcome and, on success, reloads everything.
 */
package app.common;

import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Loads the shop's e-coupons of the types the app supports and the member's status of each, and
 * takes coupons for the member.
 */
final class ECouponListPresenter {

    /**
     * Replaced as a whole on each load rather than edited in place; the adapter reads the field on
     * every call.
     */
    ArrayList<ECouponDetail> coupons = new ArrayList<>();
    /**
     * Keyed by ECouponId, then cleared and refilled on each status reply.
     */
    final Map<Integer, ECouponMemberECouponStatusList> statuses = new HashMap<>();
    private final CouponFragment fragment;

    ECouponListPresenter(CouponFragment fragment) {
        this.fragment = fragment;
    }

    void load() {
        fragment.addSubscription(TorlaNixApiClient.getECouponListWithoutCode(329).subscribe(new BaseSubscriber<ECouponShopECouponList>() {
            @Override
            public void onNext(ECouponShopECouponList list) {
                // The adapter is not refreshed here; that waits for the statuses reply, so rows
                // and statuses appear together.
                coupons = ItemList.filterList(list.Data.ECouponList, new ECouponTypeFilter(ECouponListPresenter.this));
                loadStatuses();
            }
        }));
    }

    private void loadStatuses() {
        fragment.addSubscription(TorlaNixApiClient.getMemberECouponStatusList(null, null).subscribe(new BaseSubscriber<ECouponStatusList>() {
            @Override
            public void onNext(ECouponStatusList list) {
                statuses.clear();
                // If two statuses share an ECouponId, the later one in the list wins.
                for (ECouponMemberECouponStatusList status : list.Data) {
                    statuses.put(status.ECouponId, status);
                }
                // fragment.adapter must exist by now; CouponFragment builds it in onCreate, before
                // onStart calls load.
                fragment.adapter.notifyDataSetChanged();
            }
        }));
    }

    void take(ECouponDetail detail) {
        taken(TorlaNixApiClient.setMemberECouponByECouponId(detail.Id, ""), null);
    }

    /** The first-download coupon is taken once per device. */
    void takeFirstDownload(ECouponDetail detail) {
        // The extra key makes a successful reply also set this flag in preferences.
        taken(TorlaNixApiClient.setMemberFirstDownloadECouponByECouponId(detail.Id, ""), "com.ecoupon.is.firstdownload.picked");
    }

    private void taken(Observable<ReturnCode> request, final String pickedKey) {
        fragment.addSubscription(request.subscribe(new BaseSubscriber<ReturnCode>() {
            @Override
            public void onNext(ReturnCode code) {
                // Only the API0001 return code counts as success; any other code shows the
                // server's message instead.
                if (ApiReturnCode.API0001.toString().equals(code.ReturnCode)) {
                    if (pickedKey != null) {
                        // The flag is set only after a successful reply, so a failed take leaves
                        // it unset.
                        new PreferenceHelper(fragment.getActivity()).preferences.edit().putBoolean(pickedKey, true).apply();
                    }
                    Toast.makeText(fragment.getActivity(), R.string.coupon_taken, Toast.LENGTH_SHORT).show();
                    // Reloading fetches both the coupon list and the statuses again, so the taken
                    // coupon's row shows its new state.
                    load();
                } else {
                    Toast.makeText(fragment.getActivity(), code.Message, Toast.LENGTH_LONG).show();
                }
            }
        }));
    }
}
