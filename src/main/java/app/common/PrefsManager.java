package app.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Storage of the session cookies.
 */
public class PrefsManager {

    public final SharedPreferences preferences;

    private PrefsManager(Context context) {
        preferences = context.getApplicationContext()
                .getSharedPreferences("com.torlanix.cookie", Context.MODE_PRIVATE);
    }

    public static PrefsManager get(Context context) {
        return new PrefsManager(context);
    }
}
