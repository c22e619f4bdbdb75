/*
 * Handles the push profile reply for NotifySettingsFragment. It stores the reply on the fragment
 * and writes each known profile switch into the settings under its NotifyType key in one commit.
 * It then starts the email setting load and refreshes the settings list.
 */
package app.common;

import android.content.SharedPreferences;

import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;

/**
 * Keeps the fetched push profile for later switch changes, stores its switches in the settings,
 * loads the email setting and rebuilds the list.
 */
final class NotifyProfileSubscriber extends BaseSubscriber<NotifyProfileReturnCode> {

    private NotifySettingsFragment fragment;

    NotifyProfileSubscriber(NotifySettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NotifyProfileReturnCode result) {
        // When there is no Data, nothing is stored, but the email load and the refresh below still
        // run.
        if (result.Data != null) {
            fragment.notifyProfileResult = result;
            SharedPreferences.Editor editor = NotifySettingsFragment.getNotifyPreferences(fragment).preferences.edit();
            for (NotifyProfile profile : result.Data.APPPushProfileList) {
                // A profile type that matches no NotifyType name, or one whose key is null (such
                // as AllAct), is skipped.
                NotifyType type = EnumHelper.findByName(profile.type, NotifyType.values());
                if (type != null && type.prefKey != null) {
                    editor.putBoolean(type.prefKey, profile.switchValue);
                }
            }
            // A single commit for all switches, done before refreshSettings runs, so the rebuilt
            // list reads every new value.
            editor.commit();
        }
        NotifySettingsFragment.loadEmailNotificationSetting(fragment);
        fragment.refreshSettings();
    }
}
