/*
 * Holder for a configurable two-button dialog that DialogUtils shows.
 */
package app.common;

import android.content.Context;
import android.content.DialogInterface;

public final class AlertDialogHelper {

    /**
     * Never instantiated; it only scopes Builder.
     */
    private AlertDialogHelper() {
    }

    /**
     * A dialog set up field by field, shown with DialogUtils.
     */
    public static final class Builder {

        public final Context context;
        public String title;
        public String message;
        public String positiveText;
        public String negativeText;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public void show() {
            // Unset fields are passed as null; the final argument is always null.
            DialogUtils.showDialog(context, title, message, positiveText, positiveListener, negativeText, negativeListener, null);
        }
    }
}
