/*
 * Next-button handler for the phone verification screen. It first raises both the account loading
 * indicator and a loading dialog, then validates the typed number. An invalid number takes both
 * down and shows the error. A valid number opens a confirmation dialog whose confirm button goes
 * to ConfirmVerifyListener and whose cancel button goes to DismissAndHideLoadingListener.
 */
package app.common;

import android.content.Context;
import android.view.View;

final class PhoneVerifyClickListener implements View.OnClickListener {

    /**
     * Package-visible so that RegisterResultObserver can reach the fragment through its listener's
     * owner.
     */
    final LoginThirdPartyPhoneVerifyFragment fragment;

    PhoneVerifyClickListener(LoginThirdPartyPhoneVerifyFragment loginThirdPartyPhoneVerifyFragment) {
        fragment = loginThirdPartyPhoneVerifyFragment;
    }

    @Override
    public final void onClick(View view) {

        AccountUiManager accountManager = LoginThirdPartyPhoneVerifyFragment.getAccountManager();
        if (accountManager.delegate != null) {
            accountManager.delegate.showLoading();
        }

        LoadingManager loadingManager = LoginThirdPartyPhoneVerifyFragment.getLoadingManager();
        String title = fragment.getString(R.string.loading_api);
        String message = fragment.getString(R.string.loading_phone_verify_message);
        String cancel = fragment.getString(R.string.cancel);
        // Title, message and cancel text come from string resources; nothing is shown if no
        // delegate is installed.
        if (loadingManager.delegate != null) {
            loadingManager.delegate.showLoading(title, message, cancel);
        }

        String inputText = fragment.phoneInput.editText.getText().toString();

        // Invalid input dismisses the account loading and the loading dialog itself, then shows
        // the error dialog and shakes the field.
        if (!LoginThirdPartyPhoneVerifyFragment.isValidPhoneNumber(inputText)) {
            AccountUiManager manager = LoginThirdPartyPhoneVerifyFragment.getAccountManager();
            if (manager.delegate != null) {
                manager.delegate.dismissLoading();
            }
            if (loadingManager.delegate != null) {
                loadingManager.delegate.dismissLoading();
            }

            fragment.showErrorMessage(fragment.getActivity().getResources().getString(R.string.phone_verify_error_message));

            return;
        } else {
            // On this path both loading indicators stay up while the confirmation dialog is shown;
            // cancel hides only the account loading indicator.
            Context activity = fragment.getActivity();
            String dialogMessage = fragment.getActivity().getResources().getString(R.string.phone_verify_action_verify_number_message);
            ConfirmVerifyListener positiveListener = new ConfirmVerifyListener(this);
            DismissAndHideLoadingListener negativeListener = new DismissAndHideLoadingListener(this);
            DialogUtils.showDialog(activity, "", dialogMessage, activity.getString(R.string.dialog_confirm_title), positiveListener, activity.getString(R.string.dialog_cancel_title), negativeListener, null);
        }
    }
}
