/*
 * Wraps a mutated drawable with DrawableCompat and gives it a two-state tint list.
 */
package app.common;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public final class DrawableHelper {

    private DrawableHelper() {
    }

    /**
     * A tinted copy of drawable: color normally, pressedColor while pressed.
     */
    public static Drawable tintDrawable(Drawable drawable, int color, int pressedColor) {
        // mutate keeps the tint from spreading to other drawables that share the same constant
        // state, such as others loaded from the same resource.
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(tinted, new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressedColor, color}));
        return tinted;
    }
}
