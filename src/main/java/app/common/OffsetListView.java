/*
 * A ListView whose top padding is set in code.
 */
package app.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list whose content starts the offset below its top, so a view laid over that strip hides none
 * of it until it scrolls.
 */
public class OffsetListView extends ListView {

    public OffsetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOffset(int offset) {
        // Only the top padding changes; for example, an offset of 120 moves the first row 120
        // pixels down and keeps the other sides as they were.
        setPadding(getPaddingLeft(), offset, getPaddingRight(), getPaddingBottom());
    }
}
