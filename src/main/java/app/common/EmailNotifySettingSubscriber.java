/*
 * Subscriber for the email notification request; onNext is the only reply handled here, and it
 * always ends by rebuilding the fragment's list, whatever the reply held.
 */
package app.common;

import com.torlanix.data.model.notify.EmailNotification;

/**
 * Stores the member's email setting (as JSON and as the three email switches) and rebuilds the
 * list.
 */
final class EmailNotifySettingSubscriber extends BaseSubscriber<EmailNotification> {

    private NotifySettingsFragment fragment;

    EmailNotifySettingSubscriber(NotifySettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(EmailNotification notification) {
        // A reply without Data stores nothing, so the switches keep their earlier stored values,
        // yet the list is still rebuilt.
        if (notification.Data != null) {
            // The whole Data object is kept as JSON next to the three booleans, and all of it is
            // written in one commit.
            NotifySettingsFragment.getNotifyPreferences(fragment).preferences.edit()
                    .putString("pref_email_notify_data", ApiInitializer.gson.toJson(notification.Data))
                    .putBoolean("pref_email_promotion", notification.Data.Promotion)
                    .putBoolean("pref_email_price_drop", notification.Data.PriceDrop)
                    .putBoolean("pref_email_trades_order", notification.Data.TradesOrder)
                    .commit();
        }
        fragment.refreshSettings();
    }
}
