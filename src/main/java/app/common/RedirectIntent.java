/*
 * Names the intent extras that carry a redirect target activity and a has-parent flag, and reads
 * the target class back out.
 */
package app.common;

import android.content.Intent;
import android.os.Bundle;

public final class RedirectIntent {
    public Intent intent;

    // Extra keys:
    public static String activityExtraKey = "com.torlanix.redirect.activity";
    public static String hasParentExtraKey = "com.torlanix.redirect.hasparent";

    @SuppressWarnings("all")
    public static Class<?> getRedirectClass(Intent intent) {
        Bundle extras = intent.getExtras();
        // Null when the key is absent.
        return (Class<?>) extras.get(activityExtraKey);
    }

}
