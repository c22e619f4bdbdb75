/*
 * Lets a settings row trigger the email toggle, calling the fragment's static toggleEmailNotify on
 * the fragment it holds.
 */
package app.common;

/**
 * Action of the email trades-order switch. It passes EmailType.TRADES_ORDER.
 */
final class EmailTradesOrderRunnable implements Runnable {
    private NotifySettingsFragment owner;

    EmailTradesOrderRunnable(NotifySettingsFragment fragment) {
        this.owner = fragment;
    }

    public final void run() {
        NotifySettingsFragment.toggleEmailNotify(owner, NotifySettingsFragment.EmailType.TRADES_ORDER);
    }
}
