/*
 * Dialog button listener that ignores which button was pressed and calls send on the
 * CheckCodeDialog it holds, so whatever that dialog holds is sent again.
 */
package app.common;

import android.content.DialogInterface;

/**
 * "Retry" after a failed check: sends the same code again.
 */
final class RetryCheckCodeListener implements DialogInterface.OnClickListener {

    private final PointCheckCode.CheckCodeDialog dialog;

    RetryCheckCodeListener(PointCheckCode.CheckCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.send();
    }
}
