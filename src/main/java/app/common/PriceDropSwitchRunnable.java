/*
 * Adapts the price-drop toggle of a NotifySettingsFragment to a Runnable by calling the static
 * togglePriceDrop with the fragment given at construction.
 */
package app.common;

/**
 * Action of the push price-drop switch.
 */
final class PriceDropSwitchRunnable implements Runnable {
    private NotifySettingsFragment owner;

    PriceDropSwitchRunnable(NotifySettingsFragment fragment) {
        this.owner = fragment;
    }

    public final void run() {
        NotifySettingsFragment.togglePriceDrop(owner);
    }
}
