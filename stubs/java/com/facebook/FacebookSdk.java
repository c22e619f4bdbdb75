package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK (a sign-in and sharing service that cannot be had here). There is
 * nothing to set up.
 */
public final class FacebookSdk {

    /**
     * Empty here. The real SDK reads the application id from the manifest.
     */
    public static void sdkInitialize(Context context) {
    }
}
