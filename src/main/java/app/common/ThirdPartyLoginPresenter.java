/*
 * Checks the current Facebook access token against the shop's member register status and reports
 * the outcome to the LoginManager owned by the given TemplatePresenter. login records the login
 * type on the manager and keeps the token for the later token login and phone binding. It then
 * shows the loading indicator and adds the request to the manager's subscriptions. Each reply is
 * stored in manager.thirdPartyResult before exactly one listener method is chosen.
 */
package app.common;

import android.support.v4.app.FragmentActivity;

import com.facebook.AccessToken;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * The Facebook sign-in: asks the shop whether the signed-in Facebook account is a member and
 * tells the LoginManager's ThirdPartyLoginListener.
 */
public class ThirdPartyLoginPresenter {

    private final TemplatePresenter presenter;
    /** The Facebook token of the current sign-in. */
    String token;

    public ThirdPartyLoginPresenter(FragmentActivity activity, TemplatePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Without a Facebook sign-in the listener hears it was cancelled.
     */
    public void login(LoginType type) {
        final LoginManager manager = presenter.manager;
        manager.loginState = type;
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // No token means no Facebook session: the cancel callback runs and no loading was shown,
        // so nothing needs hiding.
        if (accessToken == null) {
            manager.thirdPartyListener.onThirdPartyCancel();
            return;
        }
        token = accessToken.getToken();
        presenter.showLoading();
        manager.subscriptions.add(TorlaNixApiClient.getThirdpartyMemberRegisterStatusWithToken(329, token)
                .subscribe(new BaseSubscriber<LoginThirdPartyReturnCode>() {
                    @Override
                    public void onNext(LoginThirdPartyReturnCode result) {
                        manager.thirdPartyResult = result;
                        // The success code means a member exists, the bind code means none exists
                        // yet, and any other code counts as a failure; a reply carrying the bind
                        // code leads to onThirdPartyBind and the phone binding.
                        if (ApiReturnCode.API0001.toString().equals(result.ReturnCode)) {
                            manager.thirdPartyListener.onThirdPartySuccess(result);
                        } else if (LoginCodes.CODE_THIRD_PARTY_BIND.equals(result.ReturnCode)) {
                            manager.thirdPartyListener.onThirdPartyBind(result);
                        } else {
                            manager.thirdPartyListener.onThirdPartyFailure(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Passes the last stored reply, which is null if no reply has reached this
                        // manager yet.
                        manager.thirdPartyListener.onThirdPartyError(manager.thirdPartyResult);
                    }
                }));
    }
}
