/*
 * Mutates and wraps each drawable before tinting, so the tint does not spread to other users of
 * the same drawable resource. It then sets a ColorStateList: pressed or checked map to the active
 * colour, not enabled maps to the disabled colour, and every other state maps to the normal one.
 */
package app.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.Button;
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
        // ColorStateList uses the first state set that matches, so order matters. The empty set
        // matches every state and must come last.
        DrawableCompat.setTintList(drawable, new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_checked}, {}},
                new int[]{activeColor, activeColor, color}));
        return drawable;
    }

    /**
     * Tints the button's image with color. The callers pass the button's own id along with it.
     */
    public static void tint(ImageButton button, int buttonId, int color) {
        // Passing color for both colours makes the image one colour in every state.
        button.setImageDrawable(tint(button.getDrawable(), color, color));
    }

    /** Fills the button's background with color, or disabledColor while disabled. */
    public static void tintButton(Button button, int color, int disabledColor) {
        Drawable background = DrawableCompat.wrap(button.getBackground().mutate());
        DrawableCompat.setTintList(background, enabledList(color, disabledColor));
        button.setBackground(background);
    }

    /** Gives the button an outline and text in color, or disabledColor while disabled. */
    public static void tintButtonOutlined(Button button, int color, int disabledColor) {
        GradientDrawable outline = new GradientDrawable();
        // The stroke is 2dp converted to pixels, so at density 3.0 it is 6 pixels wide.
        outline.setStroke((int) (2 * button.getResources().getDisplayMetrics().density), enabledList(color, disabledColor));
        button.setBackground(outline);
        button.setTextColor(enabledList(color, disabledColor));
    }

    private static ColorStateList enabledList(int color, int disabledColor) {
        // A negative attribute matches when that state is absent. So a view that is not enabled
        // gets disabledColor, and any other view gets color.
        return new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}}, new int[]{disabledColor, color});
    }
}
