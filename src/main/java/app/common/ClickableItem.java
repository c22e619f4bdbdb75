/*
 * Setting up the item attaches a click listener to the view, and that listener is given this item.
 * handleClick runs the item's stored action.
 */
package app.common;

import android.view.View;

/**
 * A view whose taps run an action.
 */
final class ClickableItem {

    private final Runnable action;

    ClickableItem(View view, Runnable action) {
        this.action = action;
        view.setOnClickListener(new ClickForwarder(this));
    }

    static void handleClick(ClickableItem item) {
        item.action.run();
    }
}
