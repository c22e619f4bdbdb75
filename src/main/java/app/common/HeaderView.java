/*
 * Adds only the constructor that takes attributes to FrameLayout, so it is built from layout XML.
 */
package app.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The strip under a screen's toolbar; its elevation follows the screen level.
 */
public class HeaderView extends FrameLayout {

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
