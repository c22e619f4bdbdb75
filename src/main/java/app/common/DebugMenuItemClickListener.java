/*
 * which is the tapped entry's position. It indexes the fragment's menu item list, and that item's
 * action is run.
 */
package app.common;

import android.content.DialogInterface;

/**
 * Runs the action of the chosen debug menu entry.
 */
final class DebugMenuItemClickListener implements DialogInterface.OnClickListener {

    private NotifySettingsFragment fragment;

    DebugMenuItemClickListener(NotifySettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The list must be in the same order as the entries shown in the dialog, or a different
        // action runs.
        NotifySettingsFragment.getMenuItems(fragment).get(which).action.run();
    }
}
