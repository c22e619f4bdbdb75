/*
 * Runnable for the rate row: it opens the app market page through openMarketPage and does nothing
 * while the fragment is detached.
 */
package app.common;

final class StartActivityRunnable implements Runnable {
    private NotifySettingsFragment owner;

    StartActivityRunnable(NotifySettingsFragment fragment) {
        this.owner = fragment;
    }

    public final void run() {
        NotifySettingsFragment.openMarketPage(this.owner);
    }
}
