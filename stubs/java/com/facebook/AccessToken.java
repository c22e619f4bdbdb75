package com.facebook;

/**
 * Stand-in for the Facebook SDK's access token (Facebook sign-in cannot be had here). Nobody is
 * signed in to Facebook unless a caller sets a token.
 */
public final class AccessToken {

    private static AccessToken current;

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
