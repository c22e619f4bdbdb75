/*
 * Opens the app-private shared-preferences file under a fixed name when constructed and exposes it
 * through the public prefs field.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

public final class ShopInfoPrefs {

    private static final String PREFS_NAME = "com.torlanix.ShopInfo";

    public ShopInfoPrefs(final Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences prefs;
}
