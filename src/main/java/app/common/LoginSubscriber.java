package app.common;

import com.torlanix.data.model.login.LoginReturnCode;

/**
 * Subscriber for the login request.
 */
final class LoginSubscriber extends BaseSubscriber<LoginReturnCode>
{
    private LoginRequest owner;

    /**
     * Set the owner of this listener when initializing the instance
     *
     * @param owner The owner of this listener
     */
    LoginSubscriber(LoginRequest owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onNext(LoginReturnCode result)
    {
        // A null response calls nothing, so the loading indicator stays shown.
        if (result != null)
        {
            owner.callback.hideLoading();
            // API3041 and API3042 both ask for verification with the stored credentials, API3049
            // shows the server message, and any other code only hides loading.
            if ("API3041".equals(result.ReturnCode))
            {
                owner.callback.showVerification(owner.account, owner.password);
            }
            else if ("API3042".equals(result.ReturnCode))
            {
                owner.callback.showVerification(owner.account, owner.password);
            }
            else if ("API3049".equals(result.ReturnCode))
            {
                owner.callback.showMessage(result.Message);
            }
        }
    }

}
