/*
 * Forwards every click on the views it is attached to MainActivity.handleClick, ignoring which
 * view was clicked.
 */
package app.common;

import android.view.View;

/**
 * Click handler dispatching: host delegation pattern.
 */
final class DelegatingClickListener implements View.OnClickListener {
    private MainActivity target;

    DelegatingClickListener(MainActivity activity) {
        this.target = activity;
    }

    @Override
    public final void onClick(View sender) {
        target.handleClick();
    }
}
