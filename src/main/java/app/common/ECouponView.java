/*
 * createChildView inflates the row layout, addChildView attaches it and caches its text fields and
 * take button, and bindContent fills those cached views from one coupon and its member status.
 * bindContent depends on the fields that addChildView set, so it must not run first.
 */
package app.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A coupon row of the coupon screen: title, amount, how many are left, end date and the take
 * button.
 */
public class ECouponView extends ECouponItemView {

    ECouponTakeButton takeButton;

    public ECouponView(Context context) {
        super(context);
    }

    @Override
    protected void addChildView(View view) {
        addView(view);
        titleText = (TextView) view.findViewById(R.id.ecoupon_title);
        priceText = (TextView) view.findViewById(R.id.ecoupon_price);
        countText = (TextView) view.findViewById(R.id.ecoupon_count);
        expiryText = (TextView) view.findViewById(R.id.ecoupon_expiry);
        takeButton = (ECouponTakeButton) view.findViewById(R.id.ecoupon_take);
    }

    @Override
    protected View createChildView() {
        return inflate(getContext(), R.layout.item_ecoupon, null);
    }

    @Override
    protected void bindContent(ECouponDetail detail, ECouponMemberECouponStatusList status) {
        titleText.setText(detail.Title);
        priceText.setText(buildPriceText(detail.DiscountPrice));
        countText.setText(buildCountText(detail.CouponTotalCount));
        // Formats the end date as year/month/day with the Taiwan locale and fills the placeholder
        // of the ecoupon_expiry string with it.
        expiryText.setText(getContext().getString(R.string.ecoupon_expiry,
                new SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(new Date(detail.EndDateTime.getTimeLong()))));
        // setup prepares the button from the coupon first, and a member status then updates it;
        // when status is null, the button stays as setup left it.
        takeButton.setup(detail);
        if (status != null) {
            takeButton.state.updateButton(takeButton.takeButton, status);
        }
    }
}
