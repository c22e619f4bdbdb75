/*
 * Runnable bound to a NotifySettingsFragment that opens its service-terms page when run, through
 * the fragment's static helper.
 */
package app.common;

/**
 * Action of the service terms row.
 */
final class TermsPageRunnable implements Runnable {
    private NotifySettingsFragment owner;

    TermsPageRunnable(NotifySettingsFragment fragment) {
        this.owner = fragment;
    }

    public final void run() {
        NotifySettingsFragment.openServiceTermsPage(owner);
    }
}
