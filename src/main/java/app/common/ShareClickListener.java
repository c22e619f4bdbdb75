/*
 * Dialog button handler that ignores which button was pressed: it builds a fresh intent from the
 * request's intentFactory and starts it from the request's activity.
 */
package app.common;

import android.content.DialogInterface;

/**
 * Starts the share of the request from its activity.
 */
final class ShareClickListener implements DialogInterface.OnClickListener {

    private ShareRequest request;

    ShareClickListener(ShareRequest request) {
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        request.activity.startActivity(request.intentFactory.createIntent());
    }
}
