/*
 * TextView subclass used as a toolbar badge; the two-argument constructor lets it be inflated from
 * XML.
 */
package app.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The small count badge on a toolbar icon.
 */
public class BadgeTextView extends TextView {

    public BadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
