/*
 * Dialog button handler that reaches the intro's owner through the AnimationEndDialogListener it
 * holds.
 */
package app.common;

import android.content.DialogInterface;

/**
 * "Open" of the sales intro: opens the promotion the intro is about.
 */
final class OpenClickListener implements DialogInterface.OnClickListener {

    private final AnimationEndDialogListener listener;

    OpenClickListener(AnimationEndDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is not dismissed here; the click only opens the promotion.
        listener.owner.openPromotion();
    }
}
