/*
 * Builds the screen where a member types the SMS code, and sends either that code or a request for
 * a new one to the server. newInstance packs the phone, mode, reset flag, existing flag and token
 * into one arguments bundle. It also picks this class or ThirdPartyPhoneCodeDialog, so both read
 * the same keys. onCreateView inflates the form, picks the hint and wires two menu entries to
 * confirm and resend. Both calls read the arguments and the form, so the fragment must come from
 * newInstance and have a view before either runs.
 */
package app.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * The entry of the code the server sent to a cell phone by SMS: it verifies a member's phone, which
 * signs the member in; the sign-in screen hears of it and this screen closes. Mode "Register"
 * (binding a Facebook account to the phone) is a ThirdPartyPhoneCodeDialog.
 */
public class VerifyCodeFragment extends BaseFragment {

    /**
     * Left package-visible, unlike the other keys, so other classes of the package can read the
     * phone from the same arguments.
     */
    static final String KEY_PHONE = "com.torlanix.login.verify.phone";
    private static final String KEY_MODE = "com.torlanix.login.verify.mode";
    private static final String KEY_RESET_PASSWORD = "com.torlanix.login.verify.reset";
    private static final String KEY_EXISTING = "com.torlanix.login.verify.existing";
    private static final String KEY_TOKEN = "com.torlanix.login.verify.token";

    /**
     * Assigned in onCreateView; confirm reads the typed code from it and shows failures on it, so
     * both need the view to exist.
     */
    CommonThirdPartyPhoneVerifyView form;

    /**
     * @param resetPassword sent as the reset-password flag of the third-party calls
     * @param existing      the phone belongs to a member already
     * @param token         the Facebook token of mode "Register"
     */
    public static Fragment newInstance(String phone, String mode, boolean resetPassword, boolean existing, String token) {
        Bundle arguments = new Bundle();
        arguments.putString(KEY_PHONE, phone);
        arguments.putString(KEY_MODE, mode);
        arguments.putBoolean(KEY_RESET_PASSWORD, resetPassword);
        arguments.putBoolean(KEY_EXISTING, existing);
        arguments.putString(KEY_TOKEN, token);
        // The constant comes first in the equals call, so a null mode gives a VerifyCodeFragment
        // rather than an exception; either class gets the identical bundle.
        Fragment fragment = "Register".equals(mode) ? new ThirdPartyPhoneCodeDialog() : new VerifyCodeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        form = (CommonThirdPartyPhoneVerifyView) inflater.inflate(R.layout.verify_code_fragment, container, false);
        // A true existing flag picks the hint for a phone that already belongs to a member; false
        // or missing gives the plain hint.
        form.getHint().setText(getArguments().getBoolean(KEY_EXISTING) ? R.string.verify_code_existing_hint : R.string.verify_code_hint);
        ViewGroup entries = (ViewGroup) form.findViewById(R.id.verify_code_entries);
        // Each entry's Runnable only forwards to confirm or resend, so all request logic stays in
        // those two methods.
        MenuEntries.add(entries, new NextStepItem(getActivity()), new Runnable() {
            @Override
            public void run() {
                confirm();
            }
        });
        MenuEntries.add(entries, new ResendCodeItem(getActivity()), new Runnable() {
            @Override
            public void run() {
                resend();
            }
        });
        return form;
    }

    /**
     * Turns the stored boolean into the text "true" or "false", the form the calls take it in; a
     * missing flag reads as false, giving "false".
     */
    String resetPasswordFlag() {
        return String.valueOf(getArguments().getBoolean(KEY_RESET_PASSWORD));
    }

    void confirm() {
        // The code is sent as typed, with no check here for an empty field.
        String code = form.getCodeField().getText().toString();
        String phone = getArguments().getString(KEY_PHONE);
        // Sends the code with the stored phone and the same fixed values that resend uses; the
        // subscription is handed to addSubscription rather than kept here.
        addSubscription(TorlaNixApiClient.confirmTorlaNixMemberVerifyCode(code, 329, "Android", phone)
                .subscribe(new BaseSubscriber<LoginReturnCode>() {
                    @Override
                    public void onNext(LoginReturnCode result) {
                        // Any return code other than API0001 counts as a failure: the server's
                        // message is shown and the screen stays open, so the member can correct
                        // the code and confirm again.
                        if (!ApiReturnCode.API0001.toString().equals(result.ReturnCode)) {
                            form.showAlert(result.Message);
                            return;
                        }
                        // The login listener must already be set on LoginManager; it gets the
                        // reply before the host activity finishes, so the sign-in screen learns of
                        // the login first.
                        LoginManager.getInstance().loginListener.onLoginResult(result);
                        getActivity().finish();
                    }
                }));
    }

    void resend() {
        // Uses the same phone and fixed values as confirm, plus the reset flag as text.
        addSubscription(TorlaNixApiClient.resendVerifyCode(getArguments().getString(KEY_PHONE), 329, "Android", resetPasswordFlag())
                .subscribe(new BaseSubscriber<LoginReturnCode>() {
                    @Override
                    public void onNext(LoginReturnCode result) {
                        // The reply's message is shown whatever its return code, since resend does
                        // not check it.
                        Toast.makeText(getActivity(), result.Message, Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
