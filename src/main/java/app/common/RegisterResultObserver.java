/*
 * Handles the registration check sent after the user confirms the number. It first hides the
 * account loading indicator when a delegate is installed, then branches on the return code.
 * Register and register-existing both open the verify-code fragment with the typed number and
 * token, differing only in the fourth flag. Invalid shows the error through the fragment, redirect
 * opens the redirect fragment, and notice shows a message dialog. Any other code does nothing
 * further.
 */
package app.common;

import com.torlanix.data.model.apiresponse.ReturnCode;

final class RegisterResultObserver extends BaseSubscriber<ReturnCode> {
    private ConfirmVerifyListener listener;

    RegisterResultObserver(ConfirmVerifyListener confirmVerifyListener) {
        listener = confirmVerifyListener;
    }

    @Override
    public final void onNext(ReturnCode returnCode) {
        AccountUiManager accountManager = LoginThirdPartyPhoneVerifyFragment.getAccountManager();
        if (accountManager.delegate != null) {
            accountManager.delegate.dismissLoading();
        }
        if (PhoneVerifyCodes.REGISTER.equals(returnCode.ReturnCode)) {
            // The number is read again from the input when the result arrives, not taken from the
            // value that was validated on click.
            listener.owner.fragment.addFragment(VerifyCodeFragment.newInstance(listener.owner.fragment.phoneInput.editText.getText().toString(), "Register", false, false, listener.owner.fragment.token));
        } else if (PhoneVerifyCodes.INVALID.equals(returnCode.ReturnCode)) {
            listener.owner.fragment.showErrorMessage(returnCode.Message);
        } else if (PhoneVerifyCodes.REDIRECT.equals(returnCode.ReturnCode)) {
            listener.owner.fragment.addFragment(RedirectFragment.newInstance());
        } else if (PhoneVerifyCodes.REGISTER_EXISTING.equals(returnCode.ReturnCode)) {
            listener.owner.fragment.addFragment(VerifyCodeFragment.newInstance(listener.owner.fragment.phoneInput.editText.getText().toString(), "Register", false, true, listener.owner.fragment.token));
        } else if (PhoneVerifyCodes.NOTICE.equals(returnCode.ReturnCode)) {
            DialogUtils.showDialog(listener.owner.fragment.getActivity(), "", returnCode.Message, "確認", new EmptyDismissListener(this), "", null, null);
        }
    }
}
