/*
 * Opens the app's private shared preference file at construction and keeps it in prefs for classes
 * in this package.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferenceHolder {

    SharedPreferences prefs;
    private Context           context;
    public SharedPreferenceHolder(Context context)
    {
        this.context = context;
        prefs = this.context.getSharedPreferences("com.torlanix.shared.preference",
                Context.MODE_PRIVATE);
    }
}
