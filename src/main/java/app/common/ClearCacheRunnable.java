/*
 * Lets a settings row run NotifySettingsFragment.clearCache on the fragment it was built with.
 */
package app.common;

/**
 * Action of the clear-cache row.
 */
final class ClearCacheRunnable implements Runnable {
    private NotifySettingsFragment owner;

    ClearCacheRunnable(NotifySettingsFragment fragment) {
        this.owner = fragment;
    }

    public final void run() {
        NotifySettingsFragment.clearCache(owner);
    }
}
