/*
 * Reaches the code field through the observer's owner form; the dialog and button index are
 * ignored, and only the text is cleared.
 */
package app.common;

import android.content.DialogInterface;

/**
 * The button of the alert of a refused code: clears the code for another try.
 */
final class ErrorDismissListener implements DialogInterface.OnClickListener {

    private final PhoneVerifyResultObserver observer;

    ErrorDismissListener(PhoneVerifyResultObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        observer.owner.form.getCodeField().setText("");
    }
}
