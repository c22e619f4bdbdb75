/*
 * Click listener whose onClick does nothing; its constructor only stores the given ListenerHost.
 */
package app.common;

import android.view.View;

/**
 * A {@link View.OnClickListener} that ignores clicks.
 */
final class EmptyClickListener implements View.OnClickListener {

    private ListenerHost host;

    EmptyClickListener(ListenerHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
    }
}
