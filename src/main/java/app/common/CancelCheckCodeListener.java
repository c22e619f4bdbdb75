/*
 * Dismisses the CheckCodeDialog it was built with, not the DialogInterface whose button was
 * pressed, so it can close the check-code dialog from another dialog's button.
 */
package app.common;

import android.content.DialogInterface;

/**
 * "Cancel" after a failed check: closes the check-code dialog.
 */
final class CancelCheckCodeListener implements DialogInterface.OnClickListener {

    private final PointCheckCode.CheckCodeDialog dialog;

    CancelCheckCodeListener(PointCheckCode.CheckCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }
}
