/*
 * Dialog button handler with an empty onClick, used for the confirm button of the notice dialog
 * that RegisterResultObserver shows.
 */
package app.common;

import android.content.DialogInterface;

final class EmptyDismissListener implements DialogInterface.OnClickListener {
    private RegisterResultObserver owner;

    EmptyDismissListener(RegisterResultObserver registerResultObserver) {
        owner = registerResultObserver;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
