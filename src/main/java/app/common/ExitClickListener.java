/*
 * Dialog button handler that finishes its AlertHost's activity on any button. The activity field
 * is read at click time, not at construction.
 */
package app.common;

import android.content.DialogInterface;

/**
 * OnClickListener that finishes the host activity.
 */
final class ExitClickListener implements DialogInterface.OnClickListener {
    private AlertHost host;

    ExitClickListener(AlertHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        host.activity.finish();
    }
}
