/*
 * Reuses VerifyCodeFragment's code entry for binding a Facebook account: confirm sends the typed
 * code, the reset flag and the phone from the arguments to the third-party verification request,
 * and PhoneVerifyResultObserver handles the reply.
 */
package app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * The code entry of mode "Register": the right code binds the Facebook account of the sign-in to
 * the phone, then signs in with it (PhoneVerifyResultObserver). A spinner shows while the code is
 * checked.
 */
public class ThirdPartyPhoneCodeDialog extends VerifyCodeFragment {

    View progressView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Looked up after the base layout is inflated; confirm uses it, so confirm must not run
        // before onCreateView.
        progressView = view.findViewById(R.id.verify_code_progress);
        return view;
    }

    @Override
    void confirm() {
        progressView.setVisibility(View.VISIBLE);
        addSubscription(TorlaNixApiClient.confirmThirdpartyMemberVerifyCode(form.getCodeField().getText().toString(), 329,
                "Android", resetPasswordFlag(), getArguments().getString(KEY_PHONE), null, null)
                .subscribe(new PhoneVerifyResultObserver(this)));
    }
}
