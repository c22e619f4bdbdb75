/*
 * Opens the private preferences file holding the trace list, one entry per sale page keyed by its
 * id; callers read and edit it through the public preferences field.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shopper's trace (favourites) list: sale page ids, each stored under its own id.
 */
public class TraceListStore {

    public final SharedPreferences preferences;

    public TraceListStore(Context context) {
        preferences = context.getSharedPreferences("com.torlanix.trace", Context.MODE_PRIVATE);
    }
}
