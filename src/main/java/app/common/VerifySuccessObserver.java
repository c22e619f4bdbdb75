/*
 * Handles the reply of a third-party register-status call for a phone code entry screen, reaching
 * that screen through PhoneVerifyResultObserver's owner. Every reply is stored on LoginManager. A
 * code other than API0001 shows the message on the owner's form; API0001 tells the third-party
 * listener and finishes the activity.
 */
package app.common;

import com.torlanix.data.model.login.LoginThirdPartyReturnCode;

/**
 * The register status of the Facebook account once its phone is verified: a member now, it signs
 * in the way the sign-in screen signs a member in, and the code entry closes.
 */
final class VerifySuccessObserver extends BaseSubscriber<LoginThirdPartyReturnCode> {

    private final PhoneVerifyResultObserver observer;

    VerifySuccessObserver(PhoneVerifyResultObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onNext(LoginThirdPartyReturnCode result) {
        LoginManager manager = LoginManager.getInstance();
        // Stored before the code check, so a failed reply is kept for later readers too.
        manager.thirdPartyResult = result;
        if (!ApiReturnCode.API0001.toString().equals(result.ReturnCode)) {
            observer.owner.form.showAlert(result.Message);
            return;
        }
        manager.thirdPartyListener.onThirdPartySuccess(result);
        observer.owner.getActivity().finish();
    }
}
