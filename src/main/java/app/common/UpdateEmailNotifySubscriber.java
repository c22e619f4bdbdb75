/*
 * Reacts to the email-notification update reply by calling refreshSettings on the fragment,
 * whatever the reply says; errors are left to BaseSubscriber and cause no rebuild here.
 */
package app.common;

import com.torlanix.data.model.notify.UpdateEmailNotification;

/**
 * Once the email setting is sent, the list is rebuilt so the email switches show the stored ones.
 */
final class UpdateEmailNotifySubscriber extends BaseSubscriber<UpdateEmailNotification> {

    private NotifySettingsFragment fragment;

    UpdateEmailNotifySubscriber(NotifySettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(UpdateEmailNotification result) {
        fragment.refreshSettings();
    }
}
