/*
 * Lets a settings row trigger the email toggle, calling the fragment's static toggleEmailNotify on
 * the fragment it holds.
 */
package app.common;

/**
 * Action of the email promotion switch. It passes EmailType.PROMOTION.
 */
final class EmailPromotionRunnable implements Runnable {
    private NotifySettingsFragment owner;

    EmailPromotionRunnable(NotifySettingsFragment fragment) {
        this.owner = fragment;
    }

    public final void run() {
        NotifySettingsFragment.toggleEmailNotify(owner, NotifySettingsFragment.EmailType.PROMOTION);
    }
}
