/*
 * Dialog button handler that only dismisses the dialog it was clicked in.
 */
package app.common;

import android.content.DialogInterface;

/**
 * "No thanks" of the sales intro: closes the dialog.
 */
final class NoThanksClickListener implements DialogInterface.OnClickListener {

    private final AnimationEndDialogListener listener;

    NoThanksClickListener(AnimationEndDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing closes the dialog without calling into the listener's owner, unlike
        // OpenClickListener.
        dialog.dismiss();
    }
}
