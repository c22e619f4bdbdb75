package app.common;

import android.content.Context;

/**
 * The dialogs that answer a coupon use.
 */
public final class DialogHost {

    private DialogHost() {
    }

    /** The code to show at the counter. */
    public static void showCouponCode(Context context, String code) {
        DialogUtils.showDialog(context, context.getString(R.string.coupon_code_title), code,
                context.getString(R.string.ok), null, null, null, null);
    }

    public static void showError(Context context, String msg) {
        DialogUtils.showDialog(context, null, msg, context.getString(R.string.ok), null, null, null, null);
    }
}
