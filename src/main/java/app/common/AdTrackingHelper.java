/*
 * Opens the private shared preferences that hold the stored ad-tracking cookie and the time it was
 * stored.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored ad-tracking cookie ("AdTrackingHelper.adtrackid") and the time it was stored
 * ("AdTrackingHelper.timekey").
 */
public class AdTrackingHelper {

    public final SharedPreferences prefs;

    public AdTrackingHelper(Context context) {
        // The same preference file name may be opened elsewhere; MODE_PRIVATE keeps it readable
        // only by this app.
        prefs = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
    }
}
