/*
 * The dialog's cancel button only dismisses the dialog, leaving all data as it was.
 */
package app.common;

import android.content.DialogInterface;

final class ClearDataCancelListener implements DialogInterface.OnClickListener {

    ClearDataCancelListener(NotifySettingsFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
