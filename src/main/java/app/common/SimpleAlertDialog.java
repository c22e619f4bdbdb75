/*
 * Builds a one-button alert: callers fill title, message and listener on a Builder and call show,
 * which hands them to DialogUtils with the confirm label, an empty second label and nulls for the
 * rest.
 */
package app.common;

import android.content.Context;
import android.content.DialogInterface;

/**
 * An alert with a single confirm button.
 */
final class SimpleAlertDialog {

    private SimpleAlertDialog() {
    }

    static final class Builder {

        private final Context context;
        String title;
        String message;
        /** Told when the button is pressed. */
        DialogInterface.OnClickListener listener;

        Builder(Context context) {
            this.context = context;
        }

        void show() {
            DialogUtils.showDialog(context, title, message, context.getString(R.string.confirm), listener, "", null, null);
        }
    }
}
