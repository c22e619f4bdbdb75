/*
 * Base view for one coupon list item. setup stores the coupon and creates the child layout through
 * the subclass hooks only when the view has no children yet. It then rebinds content on every
 * call, so a reused view keeps its children and only refreshes its data. The static helpers build
 * the remaining-count and price texts. Depending on the coupon type, the count is either a plain
 * formatted string or a span with the number coloured. MAX_COUNT (1000) is both the count cap and
 * the price size threshold.
 */
package app.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;

public abstract class ECouponItemView extends RelativeLayout {
    protected TextView titleText;
    protected TextView priceText;
    protected TextView countText;
    protected TextView statusText;
    protected TextView subtitleText;

    protected TextView footerText;
    protected TextView expiryText;
    protected ImageView imageView;

    ECouponDetail detail;

    private CouponTypeHelper typeHelper;

    public ECouponItemView(Context context) {
        super(context);
    }

    public ECouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ECouponItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("WeakerAccess")
    protected abstract void addChildView(View view);

    protected abstract void bindContent(ECouponDetail detail, ECouponMemberECouponStatusList status);

    protected abstract View createChildView();

    public void setup(ECouponDetail detail, ECouponMemberECouponStatusList status) {
        this.detail = detail;
        this.typeHelper = new CouponTypeHelper();
        // The child view is created only on the first setup. Later calls on a reused view skip
        // creation and go straight to bindContent.
        if (getChildCount() == 0) {
            addChildView(createChildView());
        }

        bindContent(detail, status);
    }

    public void setup(ECouponDetail detail) {
        setup(detail, null);
    }

    /**
     * Counts from 1 to 999 show the actual number, and zero gets its own fixed text. Every other
     * value, including any negative count, falls through to the "1000+" branches. For example, a
     * count of 1500 fails both tests and shows MAX_COUNT followed by "+".
     */
    CharSequence buildCountText(int count) {
        if (count < MAX_COUNT && count > 0) {
            return buildRemainingText(count);
        } else if (count == 0) {
            return "\u5df2\u88ab\u9818\u53d6\u4e00\u7a7a";
        } else if (CouponTypeHelper.checkType(this.detail.TypeDef) ) {
            return String.format("\u9084\u5269 %1$s \u5f35",
                                        MAX_COUNT + "+");
        } else {
            return buildCountSpan(String.valueOf(MAX_COUNT) + "+").build();
        }
    }

    @NonNull
    private CountSpan buildCountSpan(String s) {
        // Only the number is wrapped in the colour span. The prefix and suffix around it keep the
        // default text colour.
        ColorSpan coloredCount = new ColorSpan(new StringSpanSource(s), Color.parseColor("#EFD601"));
        SpanBuilder prefixed = new SpanBuilder("\u9084\u5269 ",
                coloredCount);
        return new CountSpan(" \u5f35", prefixed);
    }

    private CharSequence buildRemainingText(int count) {
        CharSequence result;
        // The same type check as in buildCountText picks a plain string or a coloured span, so
        // both paths word the count the same way.
        if (CouponTypeHelper.checkType(this.detail.TypeDef) ) {
            result = String.format("\u9084\u5269 %1$s \u5f35",
                    String.valueOf(count));
        } else {
            result = buildCountSpan(String.valueOf(count)).build();
        }
        return result;
    }

    /**
     * Prices of 1000 or more use size 45 instead of 60, so longer amounts take less room. For
     * example, 999.5 gets 60 and 1000 gets 45. The "$" prefix sits outside the sized part.
     */
    static CharSequence buildPriceText(double price) {
        Resources resources = ShopApplication.getAppResources();
        SizeSpan sizedPrice =
                price >= MAX_COUNT ?
                        new SizeSpan(new StringSpanSource(resources.getString(R.string.price_format, price)),
                                45)
                        : new SizeSpan(new StringSpanSource(resources.getString(R.string.price_format, price)),
                                60);
        SpanWrapper wrapped = new SpanWrapper(sizedPrice);
        return new SpanBuilder("$", wrapped).build();
    }

    private static int MAX_COUNT = 1000;
}
