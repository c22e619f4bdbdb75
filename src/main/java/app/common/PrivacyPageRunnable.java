/*
 * Adapts the privacy row of a NotifySettingsFragment to a Runnable by calling the static
 * openPrivacyPolicyPage with the fragment given at construction.
 */
package app.common;

/**
 * Action of the privacy policy row.
 */
final class PrivacyPageRunnable implements Runnable {
    private NotifySettingsFragment owner;

    PrivacyPageRunnable(NotifySettingsFragment fragment) {
        this.owner = fragment;
    }

    public final void run() {
        NotifySettingsFragment.openPrivacyPolicyPage(owner);
    }
}
