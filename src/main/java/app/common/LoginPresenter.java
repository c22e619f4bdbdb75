/*
 * A login reply drives the sign-in side through these three calls.
 */
package app.common;

/**
 * What a login reply asks of the sign-in screen.
 */
public interface LoginPresenter {

    void hideLoading();

    /** The account's cell phone must be verified before it can sign in. */
    void showVerification(String account, String password);

    void showMessage(String message);
}
