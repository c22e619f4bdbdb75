/*
 * Screen where a third-party login user enters a mobile number. The login token arrives in the
 * arguments and is read in onCreateView. The next button hands validation and the server call to
 * PhoneVerifyClickListener, and its callbacks read phoneInput and token from this fragment. On
 * start it shows a loading message if the current login method is the third-party one. On resume
 * it posts the input's keyboard task after 100 ms, and on pause it hides the keyboard.
 */
package app.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.regex.Pattern;

public final class LoginThirdPartyPhoneVerifyFragment extends BaseFragment2 {

    MaskedInputView phoneInput;
    private Button nextButton;
    String token;

    /**
     * Accepts exactly ten digits starting with 09, because matches() must cover the whole string.
     * For example, 0912345678 passes, while 912345678, 09123456789 or " 0912345678" fail. Null or
     * blank input returns false before the pattern runs.
     */
    static boolean isValidPhoneNumber(String phone) {
        if (phone == null || "".equals(phone.trim())) {
            return false;
        }
        return Pattern.compile("09\\d{8}").matcher(phone).matches();
    }

    /**
     * Shows a dialog with the message and two buttons, where only the first button has a listener,
     * then shakes the phone input; ShakeEndCallback runs when the shake ends.
     */
    void showErrorMessage(String message) {
        DialogUtils.showDialog(getActivity(), "", message, "確認", new ErrorConfirmListener(this), "取消", null, null);
        phoneInput.shake(new ShakeEndCallback(this));
    }

    public static LoginThirdPartyPhoneVerifyFragment newInstance(String token) {
        LoginThirdPartyPhoneVerifyFragment fragment = new LoginThirdPartyPhoneVerifyFragment();
        Bundle bundle = new Bundle();
        // onCreateView reads the token back with this same key string, so the two must match.
        bundle.putString("com.torlanix.login.fragments.loginthirdpartyphoneverify.token", token);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_third_party_phone_verify, container, false);

        phoneInput = (MaskedInputView) view.findViewById(R.id.number);
        phoneInput.setNumberNoMask();
        nextButton = (Button) view.findViewById(R.id.next_button);
        nextButton.setOnClickListener(new PhoneVerifyClickListener(this));

        Bundle bundle = getArguments();
        token = bundle.getString("com.torlanix.login.fragments.loginthirdpartyphoneverify.token");

        return view;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        ActionBarManager upManager = ActionBarManager.getInstance();
        if (upManager.delegate != null) {
            upManager.delegate.enableUp();
        }
        ActionBarManager backManager = ActionBarManager.getInstance();
        if (backManager.delegate != null) {
            backManager.delegate.enableBack();
        }
        ActionBarManager titleManager = ActionBarManager.getInstance();
        if (titleManager.delegate != null) {
            titleManager.delegate.updateTitle();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        LoginManager loginManager = LoginManager.getInstance();
        // The loading message appears only when the stored login method equals the ThirdParty enum
        // constant's name.
        if ((loginManager.loginState != null ? loginManager.loginState.getLoginMethod() : null).equals(LoginType.ThirdParty.name())) {
            LoadingManager loadingManager = LoadingManager.getInstance();
            String message = getString(R.string.login_facebook_account_loading);
            if (loadingManager.delegate != null) {
                loadingManager.delegate.showLoading(message);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        phoneInput.handler.postDelayed(phoneInput.keyboardTask, 100L);
    }

    @Override
    public final void onPause() {
        super.onPause();
        phoneInput.hideKeyboard();
    }
}
