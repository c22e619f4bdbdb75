/*
 * Builds all of its content in code: a vertical, centered column that fills the frame, with the
 * offline message above a retry button. The retry action is set from outside through
 * setOnOfflineClickListener; until then, the button does nothing.
 */
package app.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The no-network notice with a retry button.
 */
public class OfflineView extends FrameLayout {

    public final LinearLayout container;
    private final Button retryButton;

    public OfflineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText(R.string.offline_msg);
        message.setGravity(Gravity.CENTER);
        container.addView(message);
        retryButton = new Button(context);
        retryButton.setText(R.string.retry);
        container.addView(retryButton);
        // MATCH_PARENT in both directions lets the centered column sit in the middle of the whole
        // frame.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnOfflineClickListener(OfflineClickListener listener) {
        // Replaces any earlier listener; only the button reacts, not the rest of the notice.
        retryButton.setOnClickListener(listener);
    }
}
