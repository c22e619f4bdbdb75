/*
 * Callbacks a promotion fragment uses to drive its host's toolbar and header: colours, height,
 * screen level and scroll offset.
 */
package app.common;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

public interface ToolbarView {
    void setScrollColor(int scrollY, @ColorInt int color);

    int getToolbarHeight();

    void setToolbarBackground(@ColorInt int color);

    void setHeaderBackgroundResource(@DrawableRes int resId);

    void setLevel(ScreenLevel level);

    void onScrollOffset(float offset);
}
