/*
 * Gives callers the default SharedPreferences of the given context, looked up once in the
 * constructor and kept in a public final field.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default preferences (e.g. whether the first-download coupon was taken).
 */
public class PreferenceHelper {

    public final SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
