/*
 * A LinearLayout meant for inflation from XML; its child views are found once inflation completes.
 */
package app.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tab of the notification screen: its title and a badge shown while the tab has new messages.
 */
public class NotifyTabView extends LinearLayout {

    TextView titleView;
    /**
     * Package-visible so the screen can show or hide it; nothing in this class changes its
     * visibility.
     */
    View badgeView;

    public NotifyTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation, so the lookups wait for onFinishInflate;
        // calling setText before that throws on a null titleView.
        titleView = (TextView) findViewById(R.id.text_view_listitem_notify_tab_text);
        badgeView = findViewById(R.id.notify_tab_badge);
    }

    public void setText(String text) {
        titleView.setText(text);
    }
}
