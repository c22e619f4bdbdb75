/*
 * Reads the current third-party sign-in token from LoginManager on each call; nothing is cached.
 */
package app.common;

/**
 * The auth session of the third-party sign-in under way: its token.
 */
final class SessionInfo {

    private SessionInfo() {
    }

    static String getValue() {
        return LoginManager.getInstance().thirdPartyPresenter.token;
    }
}
