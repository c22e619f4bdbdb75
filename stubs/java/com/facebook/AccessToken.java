package com.facebook;

/**
 * Stand-in for the Facebook SDK's access token (Facebook sign-in cannot be had here). Nobody is
 * signed in to Facebook unless a caller sets a token, or the system property facebook.token names
 * the account the phone is signed in with.
 */
public final class AccessToken {

    /**
     * The real SDK restores the current token from its cache. Here only this property or the
     * setter sets it.
     */
    private static AccessToken current = System.getProperty("facebook.token") == null ? null
            : new AccessToken(System.getProperty("facebook.token"));

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }
}
