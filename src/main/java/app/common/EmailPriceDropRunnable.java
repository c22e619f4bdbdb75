/*
 * Runnable bound to one settings fragment that toggles the price-drop email switch by passing
 * EmailType.PRICE_DROP (2) to toggleEmailNotify.
 */
package app.common;

final class EmailPriceDropRunnable implements Runnable {
    private NotifySettingsFragment owner;

    EmailPriceDropRunnable(NotifySettingsFragment fragment) {
        this.owner = fragment;
    }

    public final void run() {
        NotifySettingsFragment.toggleEmailNotify(this.owner, NotifySettingsFragment.EmailType.PRICE_DROP);
    }
}
