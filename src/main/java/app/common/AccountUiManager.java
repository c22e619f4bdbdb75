/*
 * Exposes a loading indicator for the account screens by forwarding to the shared LoadingManager
 * dialog.
 */
package app.common;

/**
 * The account screens' loading indicator; it uses the LoadingManager dialog.
 */
public class AccountUiManager {

    /**
     * Created eagerly, once per class load, and returned by every getInstance call.
     */
    private static final AccountUiManager INSTANCE = new AccountUiManager();

    public final Delegate delegate = new Delegate();

    public static AccountUiManager getInstance() {
        return INSTANCE;
    }

    public static final class Delegate {

        public void showLoading() {
            // The argument is passed as null here, so this indicator is always shown without a
            // value for it.
            LoadingManager.getInstance().delegate.showLoading(null);
        }

        public void dismissLoading() {
            LoadingManager.getInstance().delegate.dismissLoading();
        }
    }
}
