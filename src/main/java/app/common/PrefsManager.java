/*
 * Opens a named private preference file through the application context, so passing an activity
 * does not tie the preferences to that activity.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Storage of the session cookies, in the preference file that clearing the app's data (the
 * settings screen) empties, so that clearing signs out.
 */
public class PrefsManager {

    public final SharedPreferences preferences;

    private PrefsManager(Context context) {
        preferences = context.getApplicationContext()
                .getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new wrapper; nothing is cached here.
     */
    public static PrefsManager get(Context context) {
        return new PrefsManager(context);
    }
}
