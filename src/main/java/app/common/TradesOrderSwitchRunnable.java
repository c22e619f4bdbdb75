/*
 * Runnable bound to a NotifySettingsFragment that flips its trades-order push setting when run,
 * through the fragment's static toggleTradesOrder.
 */
package app.common;

/**
 * Action of the push trades-order switch.
 */
final class TradesOrderSwitchRunnable implements Runnable {
    private NotifySettingsFragment owner;

    TradesOrderSwitchRunnable(NotifySettingsFragment fragment) {
        this.owner = fragment;
    }

    public final void run() {
        NotifySettingsFragment.toggleTradesOrder(owner);
    }
}
