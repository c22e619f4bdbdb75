package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/**
 * Stand-in for Fabric, which starts the app's kits; here the only kit is the Crashlytics stand-in.
 */
public class Fabric {

    /**
     * The context is ignored, and only one kit is accepted, while the real with takes several
     * kits.
     */
    public static void with(Context context, Crashlytics kit) {
        Crashlytics.start(kit);
    }
}
