/*
 * Login view contract extended with error, success and info callbacks.
 */
package app.common;

public interface ThirdPartyLoginView extends LoginView {
    void showError(String errorMessage);

    void onSuccess();

    void showInfo(String message);
}
