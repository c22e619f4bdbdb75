/*
 * Stores each login reply on the manager and then, only when a login listener is set, either
 * starts a third-party login or passes the reply to the listener, depending on its return code;
 * other codes are kept but not dispatched. On error it runs the base handling and hides the
 * presenter's loading state.
 */
package app.common;

import com.torlanix.data.model.login.LoginReturnCode;

/**
 * Common Login result listener
 */
public final class LoginResultSubscriber extends BaseSubscriber<LoginReturnCode>
{
    private LoginManager owner;

    /**
     * Set the owner of LoginManager when initializing this subscriber
     *
     * @param owner The owner of this subscriber
     */
    public LoginResultSubscriber(LoginManager owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onNext(LoginReturnCode result)
    {
        // The reply is saved before the listener check, so it is kept even when no listener is
        // set.
        owner.loginResult = result;
        if (owner.loginListener != null)
        {
            if (LoginCodes.CODE_THIRD_PARTY.equals(owner.loginResult.ReturnCode))
            {
                owner.thirdPartyPresenter.login(LoginType.ThirdParty);
            }
            else if (LoginCodes.CODE_LOGIN.equals(owner.loginResult.ReturnCode))
            {
                owner.loginListener.onLoginResult(owner.loginResult);
            }
        }
    }

    @Override
    public final void onError(Throwable e)
    {
        super.onError(e);

        LoginManager.hidePresenterLoading(owner);
    }
}
