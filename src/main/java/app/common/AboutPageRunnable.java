/*
 * Runnable that opens the about page through NotifySettingsFragment, passing along the fragment it
 * was built with.
 */
package app.common;

/**
 * Action of the about row.
 */
final class AboutPageRunnable implements Runnable {
    private NotifySettingsFragment owner;

    AboutPageRunnable(NotifySettingsFragment fragment) {
        this.owner = fragment;
    }

    public final void run() {
        NotifySettingsFragment.openAboutPage(owner);
    }
}
