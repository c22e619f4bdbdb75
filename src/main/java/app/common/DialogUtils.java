/*
 * One builder chain for every alert: the message, positive button and cancel listener are always
 * set. The title and negative button are set only when their text is not empty. The dialog is
 * shown before it is returned.
 */
package app.common;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Shows an alert with a positive button and, when negativeText is not empty, a negative one.
     * An empty title shows no title.
     */
    public static AlertDialog showDialog(Context context, String title, String message,
                                         String positiveText, DialogInterface.OnClickListener positive,
                                         String negativeText, DialogInterface.OnClickListener negative,
                                         DialogInterface.OnCancelListener cancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveText, positive)
                .setOnCancelListener(cancel);
        // TextUtils.isEmpty treats null and "" alike, so callers may pass either one to drop the
        // title.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negative);
        }
        // show both creates and displays the dialog; the returned instance lets callers dismiss it
        // later.
        return builder.show();
    }
}
