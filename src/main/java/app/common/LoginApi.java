/*
 * Collects the three sign-in calls as throwing defaults. An implementation overrides only the
 * calls its own sign-in supports, and any other call fails with UnsupportedOperationException.
 */
package app.common;

import com.torlanix.data.model.login.LoginReturnCode;

import rx.Observable;

/**
 * A way of signing a member in. Each implementation offers only the calls of its own sign-in;
 * the others throw UnsupportedOperationException.
 */
public interface LoginApi {

    default Observable<LoginReturnCode> loginThirdParty(String token, String os, String appVer) {
        throw new UnsupportedOperationException();
    }

    default Observable<LoginReturnCode> loginWithToken(String token, int shopId) {
        throw new UnsupportedOperationException();
    }

    default Observable<LoginReturnCode> login(String token, int shopId) {
        throw new UnsupportedOperationException();
    }
}
