/*
 * Runnable for the service-reply switch; every run calls NotifySettingsFragment.toggleServiceReply
 * with the fragment it was built for.
 */
package app.common;

/**
 * Action of the push service-reply switch.
 */
final class ServiceReplySwitchRunnable implements Runnable {
    private NotifySettingsFragment owner;

    ServiceReplySwitchRunnable(NotifySettingsFragment fragment) {
        this.owner = fragment;
    }

    public final void run() {
        NotifySettingsFragment.toggleServiceReply(owner);
    }
}
