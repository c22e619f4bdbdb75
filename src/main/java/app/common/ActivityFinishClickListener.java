/*
 * Dialog button handler that finishes the activity held by its NotifyRegisterSubscriber host,
 * whichever button was pressed.
 */
package app.common;

import android.content.DialogInterface;

/**
 * Alert confirm handler.
 */
final class ActivityFinishClickListener implements DialogInterface.OnClickListener {
    private NotifyRegisterSubscriber host;

    ActivityFinishClickListener(NotifyRegisterSubscriber host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        host.activity.finish();
    }
}
