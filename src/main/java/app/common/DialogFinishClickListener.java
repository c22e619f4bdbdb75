/*
 * Dialog button handler that finishes the DialogHost it was built with, whichever button was
 * pressed.
 */
package app.common;

import android.content.DialogInterface;

/**
 * Error dialog OK handler.
 */
public final class DialogFinishClickListener implements DialogInterface.OnClickListener {
    private DialogHost activity;

    DialogFinishClickListener(DialogHost activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
