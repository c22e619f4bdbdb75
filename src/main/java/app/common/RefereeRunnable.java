/*
 * Runs from the referee row and launches RefereeFragment through FragmentLauncher, with an empty
 * argument bundle, in the owning fragment's activity.
 */
package app.common;

import android.os.Bundle;

/**
 * Action of the referee row: opens the referee screen.
 */
final class RefereeRunnable implements Runnable {
    private NotifySettingsFragment owner;

    RefereeRunnable(NotifySettingsFragment fragment) {
        this.owner = fragment;
    }

    public final void run() {
        FragmentLauncher launcher = FragmentLauncher.of(RefereeFragment.class);
        launcher.arguments = new Bundle();
        // getActivity() is null once the fragment is detached, so this must run while it is
        // attached.
        launcher.start(owner.getActivity());
    }
}
