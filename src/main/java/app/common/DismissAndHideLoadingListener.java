/*
 * Cancel-button handler for the phone confirmation dialog: it hides the account loading indicator
 * when a delegate is installed and closes the dialog.
 */
package app.common;

import android.content.DialogInterface;

final class DismissAndHideLoadingListener implements DialogInterface.OnClickListener {

    private PhoneVerifyClickListener owner;

    DismissAndHideLoadingListener(PhoneVerifyClickListener phoneVerifyClickListener) {
        owner = phoneVerifyClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The static getter is inherited from BaseFragment2.
        AccountUiManager accountManager = LoginThirdPartyPhoneVerifyFragment.getAccountManager();
        if (accountManager.delegate != null) {
            accountManager.delegate.dismissLoading();
        }
        dialog.dismiss();
    }
}
