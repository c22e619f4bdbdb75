/*
 * Menu action that calls NotifySettingsFragment's static resetDeviceId for the fragment it was
 * built with.
 */
package app.common;

/**
 * Action of the debug menu's reset-device-id entry.
 */
final class ResetDeviceIdMenuRunnable implements Runnable {
    private NotifySettingsFragment owner;

    ResetDeviceIdMenuRunnable(NotifySettingsFragment fragment) {
        this.owner = fragment;
    }

    public final void run() {
        NotifySettingsFragment.resetDeviceId(owner);
    }
}
