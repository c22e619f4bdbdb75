/*
 * Builds a row of three equal buttons whose index is the view mode, and reports each tap to one
 * listener. select compares the tapped index with the stored mode: a different index is saved and
 * reported as a change, the same index as a reselect.
 */
package app.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The row of view mode buttons of a sale page list: 0 list, 1 grid, 2 cards.
 */
public class ViewModeSwitcher extends LinearLayout {

    public interface OnModeChangeListener {
        void onModeChanged(int mode);

        void onModeReselected(int mode);
    }

    private OnModeChangeListener listener;
    /**
     * Starts at 0, so the very first tap on the list button gives onModeReselected(0), while a tap
     * on grid gives onModeChanged(1).
     */
    private int mode;

    public ViewModeSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] labels = {R.string.view_mode_list, R.string.view_mode_grid, R.string.view_mode_cards};
        for (int i = 0; i < labels.length; i++) {
            // A final copy of i for the anonymous listener, so each button reports its own index
            // as its mode.
            final int buttonMode = i;
            Button button = new Button(context);
            button.setText(labels[i]);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(buttonMode);
                }
            });
            // Width 0 with weight 1 shares the row's width equally among the three buttons.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnModeChangeListener(OnModeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * A listener must be set before the first tap, as both branches call it without a null check.
     */
    void select(int newMode) {
        if (newMode == mode) {
            listener.onModeReselected(newMode);
        } else {
            mode = newMode;
            listener.onModeChanged(newMode);
        }
    }
}
