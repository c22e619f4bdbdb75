/*
 * Adapts the promotion toggle of a NotifySettingsFragment to a Runnable by calling the static
 * togglePromotion with the fragment given at construction.
 */
package app.common;

/**
 * Action of the push promotion switch.
 */
final class PromotionSwitchRunnable implements Runnable {
    private NotifySettingsFragment owner;

    PromotionSwitchRunnable(NotifySettingsFragment fragment) {
        this.owner = fragment;
    }

    public final void run() {
        NotifySettingsFragment.togglePromotion(owner);
    }
}
