/*
 * Holds the state of one sign-in screen: the listeners, the latest login results, a
 * CompositeSubscription and the presenters. The constructor registers the new manager as the
 * static instance that getInstance returns, so each new manager replaces the previous one for all
 * static callers. Subscribers read and write its package fields, and hidePresenterLoading lets
 * them hide the presenter's loading state.
 */
package app.common;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;

import rx.subscriptions.CompositeSubscription;

public final class LoginManager
{
    private static int requestCounter = 1;

    public interface LoginListener
    {
        void onLoginResult(LoginReturnCode result);
    }

    public interface ThirdPartyLoginListener
    {
        void onThirdPartySuccess(LoginThirdPartyReturnCode result);

        void onThirdPartyFailure(LoginThirdPartyReturnCode result);

        void onThirdPartyCancel();

        void onThirdPartyBind(LoginThirdPartyReturnCode result);

        void onThirdPartyError(LoginThirdPartyReturnCode result);
    }

    public LoginListener loginListener;

    public ThirdPartyLoginListener thirdPartyListener;

    /**
     * Written by the login result subscriber before it dispatches, so listeners can read the
     * latest reply here.
     */
    LoginReturnCode loginResult;
    LoginThirdPartyReturnCode thirdPartyResult;

    /**
     * Gathers subscriptions so that all of them can be unsubscribed with one call.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Presenters
     */
    LoginPresenter presenter;
    private Context context;
    ThirdPartyLoginPresenter thirdPartyPresenter;

    /**
     * How the member is signing in now; set when a login starts.
     */
    LoginType loginState;

    /**
     * The manager of the sign-in screen created last.
     */
    private static LoginManager instance;

    public static LoginManager getInstance()
    {
        return instance;
    }

    private static final byte[] keyBytes =
        {
                11, 11, -93, -107, 4, -4, 2, 2, -2
        };

    public LoginManager(FragmentActivity activity, TemplatePresenter presenter)
    {
        this.context = activity;
        this.presenter = presenter;
        // The third-party presenter is given the same activity and template presenter as this
        // manager.
        thirdPartyPresenter = new ThirdPartyLoginPresenter(activity, presenter);
        // Assigned last, after every field is set, so a caller reaching the manager through
        // getInstance sees it fully built; before the first construction getInstance returns null.
        instance = this;
    }

    /**
     * Produces six bytes from a fixed seed, each byte after the first being the previous one minus
     * the next keyBytes entry, and turns them into a String through the constructor that takes a
     * high byte of 0. The loop reads indexes 4 to 8, so keyBytes must keep at least nine entries.
     */
    public static String decryptString(byte b, int start, int end)
    {
        try
        {
            byte[] keyStream = keyBytes;
            byte[] clear = new byte[6];
            int key = 50;
            int i = 3;
            int j = 0;
            while (true)
            {
                clear[j++] = (byte) key;
                if (j == 6)
                {
                    break;
                }
                i++;
                key -= keyStream[i];
            }
            return new String(clear, 0);
        }
        catch (Exception e)
        {
            throw e;
        }
    }

    static void hidePresenterLoading(LoginManager manager)
    {
        manager.presenter.hideLoading();
    }
}
