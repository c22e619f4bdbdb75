/*
 * On confirm, reads the phone number typed into the owning fragment and sends a third-party member
 * register request with the fragment's token. The reply goes to a RegisterResultObserver built
 * around this listener.
 */
package app.common;

import android.content.DialogInterface;

import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * Confirm button of the phone number dialog: asks the server to send a code to the number for
 * binding the Facebook account.
 */
final class ConfirmVerifyListener implements DialogInterface.OnClickListener {

    final PhoneVerifyClickListener owner;

    ConfirmVerifyListener(PhoneVerifyClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginThirdPartyPhoneVerifyFragment fragment = owner.fragment;
        // The number is read at the moment of the click, not when the dialog opened. The
        // subscription is handed to the fragment's addSubscription.
        fragment.addSubscription(TorlaNixApiClient.createThirdpartyMemberRegisterRequest(fragment.token,
                fragment.phoneInput.editText.getText().toString(), 329)
                .subscribe(new RegisterResultObserver(this)));
    }
}
