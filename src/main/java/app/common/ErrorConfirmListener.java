/*
 * Handles the confirm button of an error dialog by resetting the fragment's phoneInput; the dialog
 * and button index are ignored.
 */
package app.common;

import android.content.DialogInterface;

/**
 * Confirm button of the phone number error: clears the number and opens the keyboard for a new
 * one.
 */
final class ErrorConfirmListener implements DialogInterface.OnClickListener {

    private final LoginThirdPartyPhoneVerifyFragment fragment;

    ErrorConfirmListener(LoginThirdPartyPhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MaskedInputView input = fragment.phoneInput;
        input.setText("");
        // The keyboard task is posted to the input's handler rather than run at once, so it runs
        // after the current click handling returns.
        input.handler.post(input.keyboardTask);
    }
}
