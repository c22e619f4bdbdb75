/*
 * Wraps DialogUtils.showDialog for the point screens and gives the positive button a default text.
 */
package app.common;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The dialogs of the reward points; a button without a text is "確定".
 */
final class PointDialogs {

    private PointDialogs() {
    }

    static void showDialog(Activity activity, String title, String message, String positiveText, String negativeText,
                           DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        // A null positiveText is replaced by R.string.ok, negativeText is passed on as given, and
        // the last argument is always null.
        DialogUtils.showDialog(activity, title, message, positiveText != null ? positiveText : activity.getString(R.string.ok),
                positive, negativeText, negative, null);
    }
}
