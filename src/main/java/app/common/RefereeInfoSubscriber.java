/*
 * Handles the server's referee setting for the notification settings screen. A reply with Data
 * sets the referee-login flag, and when a location is named it also saves the store and employee
 * names to preferences. Success and failure both end in refreshSettings, so the list is rebuilt
 * either way.
 */
package app.common;

import com.torlanix.data.model.referee.LocationRefereeSetting;

/**
 * Stores the referee-login flag and the referee the server knows for this user, then builds the
 * list; without a reply the list is built from what is stored.
 */
final class RefereeInfoSubscriber extends BaseSubscriber<LocationRefereeSetting> {

    private NotifySettingsFragment fragment;

    RefereeInfoSubscriber(NotifySettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(LocationRefereeSetting setting) {
        if (setting.Data != null) {
            NotifySettingsFragment.setRefereeLogin(fragment, setting.Data.IsLoginRequired);
            if (setting.Data.LocationName != null) {
                // commit writes synchronously, so both names are in preferences before
                // refreshSettings runs.
                NotifySettingsFragment.getNotifyPreferences(fragment).preferences.edit()
                        .putString("newrefereeStore", setting.Data.LocationName)
                        .putString("newrefereeName", setting.Data.EmployeeName)
                        .commit();
            }
        }
        fragment.refreshSettings();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        fragment.refreshSettings();
    }
}
