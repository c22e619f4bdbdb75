/*
 * Holds one static placeholder drawable id; apply overwrites it, ignoring context, so the last
 * call wins.
 */
package app.common;

import android.content.Context;

/**
 * The app-wide image resources; apply sets the placeholder drawable shown while an image loads.
 */
public class ResourceTheme {

    public static int placeholderResId;

    public static void apply(Context context, int drawableResId) {
        placeholderResId = drawableResId;
    }
}
