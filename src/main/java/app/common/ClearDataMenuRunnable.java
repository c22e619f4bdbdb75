/*
 * Holds the fragment and calls NotifySettingsFragment.showClearDataDialog with it when the menu
 * entry runs.
 */
package app.common;

/**
 * Action of the debug menu's clear-data entry.
 */
final class ClearDataMenuRunnable implements Runnable {
    private NotifySettingsFragment owner;

    ClearDataMenuRunnable(NotifySettingsFragment fragment) {
        this.owner = fragment;
    }

    public final void run() {
        NotifySettingsFragment.showClearDataDialog(owner);
    }
}
