/*
 * Gives a tab title TextView the notification screen's look: 14sp text in one fixed colour, the sp
 * unit following the user's font scale.
 */
package app.common;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * The text style of the notification screen's tab titles.
 */
final class TabTextStyler {

    private TabTextStyler() {
    }

    static void apply(TextView title) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(0xFF333333);
    }
}
