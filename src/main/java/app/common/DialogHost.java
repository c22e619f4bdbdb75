/*
 * An activity subclass with two static helpers that show one-button OK dialogs in any given
 * context.
 */
package app.common;

import android.content.Context;

/**
 * An activity that hosts dialogs (DialogFinishClickListener closes it), and the dialogs that
 * answer a coupon use.
 */
public class DialogHost extends BaseActivity {

    /** The code to show at the counter. */
    public static void showCouponCode(Context context, String code) {
        // The code is shown as the message under the coupon code title. A null negative text means
        // no second button.
        DialogUtils.showDialog(context, context.getString(R.string.coupon_code_title), code,
                context.getString(R.string.ok), null, null, null, null);
    }

    public static void showError(Context context, String msg) {
        // A null title shows no title, because DialogUtils skips empty titles.
        DialogUtils.showDialog(context, null, msg, context.getString(R.string.ok), null, null, null, null);
    }
}
