/*
 * Subscriber for the phone-code check in ThirdPartyPhoneCodeDialog. It first hides the dialog's
 * progress view. If the return code is API0001, it requests the third-party member registration
 * status with the session value and passes that result to VerifySuccessObserver. Any other code
 * shows an alert with the server message.
 */
package app.common;

import android.view.View;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

final class PhoneVerifyResultObserver extends BaseSubscriber<ReturnCode> {

    final ThirdPartyPhoneCodeDialog owner;

    PhoneVerifyResultObserver(ThirdPartyPhoneCodeDialog thirdPartyPhoneCodeDialog) {
        owner = thirdPartyPhoneCodeDialog;
    }

    @Override
    public final void onNext(ReturnCode returnCode) {
        owner.progressView.setVisibility(View.GONE);

        if (returnCode.ReturnCode.equals(ApiReturnCode.API0001.toString())) {
            // Adding the request to the dialog's subscriptions lets the dialog track it.
            owner.addSubscription(TorlaNixApiClient.getThirdpartyMemberRegisterStatusWithToken(329, SessionInfo.getValue()).subscribe(new VerifySuccessObserver(this)));
        } else {
            SimpleAlertDialog.Builder builder = new SimpleAlertDialog.Builder(owner.getActivity());
            builder.title = "";
            builder.message = returnCode.Message;
            builder.listener = new ErrorDismissListener(this);
            builder.show();
        }
    }
}
