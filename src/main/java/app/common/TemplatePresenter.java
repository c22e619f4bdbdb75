/*
 * Runs the sign-in screen on top of a LoginManager it creates, registering itself as both its
 * login and third-party listener and adding every request to manager.subscriptions. loadTemplates
 * fills dataHolder and the banner title. login sends one member-login request shared by two
 * subscribers. loginThirdParty hands off to manager.thirdPartyPresenter, whose outcomes come back
 * through the listener methods here. A successful sign-in stores the returned cookie, rebuilds the
 * app's cookie header and tells the view; other outcomes hide the loading indicator and show a
 * message or open a follow-up screen.
 */
package app.common;

import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

import rx.Observable;

/**
 * The presenter of the sign-in screen: the login page's template banner, the member and Facebook
 * logins and what their replies ask of the screen.
 */
public class TemplatePresenter implements LoginPresenter, LoginManager.LoginListener,
        LoginManager.ThirdPartyLoginListener {

    public interface Callback {
        void onTemplateClick(LayoutTemplateData data);
    }

    public static class DataHolder {
        public ArrayList<LayoutTemplateData> templates;
    }

    /** The login page's templates; the banner opens the first. */
    public final DataHolder dataHolder = new DataHolder();
    /** Told when the banner is clicked. */
    public Callback callback;
    final LoginManager manager;
    private final FragmentActivity activity;
    private final ThirdPartyLoginView view;

    public TemplatePresenter(FragmentActivity activity, ThirdPartyLoginView view) {
        this.activity = activity;
        this.view = view;
        manager = new LoginManager(activity, this);
        manager.loginListener = this;
        manager.thirdPartyListener = this;
    }

    /**
     * Loads the login page's templates and shows the first one's title.
     */
    public void loadTemplates() {
        // A reply replaces dataHolder.templates even when empty; an empty list leaves the banner
        // text unchanged.
        manager.subscriptions.add(TorlaNixApiClient.getLayoutTemplateData(329, "Login")
                .subscribe(new BaseSubscriber<ArrayList<LayoutTemplateData>>() {
                    @Override
                    public void onNext(ArrayList<LayoutTemplateData> templates) {
                        dataHolder.templates = templates;
                        if (!templates.isEmpty()) {
                            view.text(templates.get(0).Title);
                        }
                    }
                }));
    }

    /**
     * Signs the member in with cell phone and password.
     */
    public void login(String account, String password) {
        // Recorded on the shared manager before the request goes out.
        manager.loginState = LoginType.Member;
        showLoading();
        // share() lets both subscribers below ride one network call instead of sending the login
        // twice.
        Observable<LoginReturnCode> reply = TorlaNixApiClient.loginTorlaNixMember(account, password, 329,
                "AndroidApp", "Mobile", ShopApplication.getServerConfig().appVer).share();
        // LoginSubscriber hides the loading and asks for what the reply lacks; then
        // LoginResultSubscriber signs in or hands over to Facebook. A failed request goes to
        // LoginResultSubscriber alone.
        manager.subscriptions.add(reply.onErrorResumeNext(Observable.<LoginReturnCode>empty())
                .subscribe(new LoginSubscriber(new LoginRequest(account, password, this))));
        manager.subscriptions.add(reply.subscribe(new LoginResultSubscriber(manager)));
    }

    /**
     * Same path as the Facebook button: the third-party presenter reports back through the
     * listener methods below.
     */
    public void loginThirdParty() {
        manager.thirdPartyPresenter.login(LoginType.ThirdParty);
    }

    void showLoading() {
        // The loading indicator belongs to the delegate of the AccountUiManager singleton, so show
        // and hide act on whatever screen that delegate serves.
        AccountUiManager.getInstance().delegate.showLoading();
    }

    @Override
    public void hideLoading() {
        AccountUiManager.getInstance().delegate.dismissLoading();
    }

    /**
     * Opens the code entry for the account's phone; the server has sent the code.
     */
    @Override
    public void showVerification(String account, String password) {
        // The code screen gets the account in mode "Login" with both flags false and no extra
        // data; the password is not passed on.
        FragmentLauncher launcher = FragmentLauncher.of(VerifyCodeFragment.class);
        launcher.arguments = VerifyCodeFragment.newInstance(account, "Login", false, false, null).getArguments();
        launcher.start(activity);
    }

    @Override
    public void showMessage(String message) {
        view.showNotice(message);
    }

    /**
     * Keeps the member's cookie as the uauth and the auth cookie, which mean signed in, and sends
     * them with the next requests; the screen is done.
     */
    @Override
    public void onLoginResult(LoginReturnCode result) {
        hideLoading();
        // The same returned value is stored under both cookie keys; apply updates the in-memory
        // preferences at once and writes to disk later.
        PrefsManager.get(activity).preferences.edit().putString("com.torlanix.cookie.uauth", result.Data)
                .putString("com.torlanix.cookie.auth", result.Data).apply();
        // Rebuilt at once so the following requests carry the new cookies instead of the old
        // header.
        ShopApplication.getInstance().cookieHeader = CookieHelper.buildCookieHeader(activity);
        view.onSuccess();
    }

    /**
     * The Facebook account is a member: signs in with its token.
     */
    @Override
    public void onThirdPartySuccess(LoginThirdPartyReturnCode result) {
        // Uses the token kept by thirdPartyPresenter.login; the reply goes to the same
        // LoginResultSubscriber as the member login, so both paths finish alike.
        manager.subscriptions.add(new ThirdPartyAuthApi().loginThirdParty(manager.thirdPartyPresenter.token,
                "Android", ShopApplication.getServerConfig().appVer).subscribe(new LoginResultSubscriber(manager)));
    }

    @Override
    public void onThirdPartyFailure(LoginThirdPartyReturnCode result) {
        // Shows the server's message from the refused reply.
        hideLoading();
        view.showError(result.Message);
    }

    @Override
    public void onThirdPartyCancel() {
        // No hideLoading here: the cancel from a login without a Facebook token arrives before
        // showLoading is called.
        view.showInfo(activity.getString(R.string.login_cancelled));
    }

    /**
     * The Facebook account has no member yet: opens the phone binding.
     */
    @Override
    public void onThirdPartyBind(LoginThirdPartyReturnCode result) {
        hideLoading();
        FragmentLauncher launcher = FragmentLauncher.of(LoginThirdPartyPhoneVerifyFragment.class);
        launcher.arguments = LoginThirdPartyPhoneVerifyFragment.newInstance(manager.thirdPartyPresenter.token).getArguments();
        launcher.start(activity);
    }

    @Override
    public void onThirdPartyError(LoginThirdPartyReturnCode result) {
        // Only hides the loading; result is manager.thirdPartyResult, which holds the last reply
        // stored or null if none came.
        hideLoading();
    }
}
