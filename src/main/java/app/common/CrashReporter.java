package app.common;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/**
 * Starts the crash-reporting kit for the app.
 */
public class CrashReporter {

    public static void init(Context context, Crashlytics kit) {
        Crashlytics.start(kit);
    }
}
