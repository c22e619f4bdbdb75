/*
 * Color helpers for ARGB ints.
 */
package app.common;

import android.graphics.Color;

public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * color with its alpha set to ratio (0 transparent .. 1 opaque).
     */
    public static int withAlpha(float ratio, int color) {
        // A ratio of 0.5 gives alpha Math.round(127.5) = 128. Red, green and blue are copied from
        // color unchanged.
        return Color.argb(Math.round(ratio * 255), Color.red(color), Color.green(color), Color.blue(color));
    }
}
