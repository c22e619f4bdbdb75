/*
 * An immutable bundle of the cell phone, password and reply presenter for a single member login.
 */
package app.common;

/**
 * A member login with cell phone and password, and the presenter its reply goes to.
 */
public class LoginRequest {

    public final String account;
    public final String password;
    public final LoginPresenter callback;

    public LoginRequest(String account, String password, LoginPresenter callback) {
        this.account = account;
        this.password = password;
        this.callback = callback;
    }
}
