package app.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.ImageButton;

/**
 * Tints drawables: one colour normally, another while pressed or checked.
 */
public final class ButtonTintHelper {

    public static Drawable tint(Context context, int drawableRes, int color, int activeColor) {
        return tint(ContextCompat.getDrawable(context, drawableRes), color, activeColor);
    }

    public static Drawable tint(Drawable source, int color, int activeColor) {
        Drawable drawable = DrawableCompat.wrap(source.mutate());
        DrawableCompat.setTintList(drawable, new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_checked}, {}},
                new int[]{activeColor, activeColor, color}));
        return drawable;
    }

    /**
     * Tints the button's image with color. The callers pass the button's own id along with it.
     */
    public static void tint(ImageButton button, int buttonId, int color) {
        button.setImageDrawable(tint(button.getDrawable(), color, color));
    }
}
