/*
 * The dialog's confirm button hands the fragment it was built with to
 * NotifySettingsFragment.clearAllPreferences.
 */
package app.common;

import android.content.DialogInterface;

final class ClearDataConfirmListener implements DialogInterface.OnClickListener {

    private NotifySettingsFragment fragment;

    ClearDataConfirmListener(NotifySettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NotifySettingsFragment.clearAllPreferences(fragment);
    }
}
