/*
 * Maps a notify-profile response to the observable that saves it. It chooses what to do by
 * comparing the version code last recorded in owner's preferences with the installed package's
 * versionCode. A first install turns every profile switch on before saving. An upgrade lets
 * owner.onVersionUpgrade adjust the list before saving. Any other case yields an empty observable.
 */
package app.common;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class NotifyProfileMapper implements Func1<NotifyProfileReturnCode, Observable<ReturnCode>> {

    private MainActivity owner;

    NotifyProfileMapper(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public final Observable<ReturnCode> call(NotifyProfileReturnCode response) {
        return resolveUpgrade(response);
    }

    private Observable<ReturnCode> resolveUpgrade(NotifyProfileReturnCode returnCode) {
        int previousVersionCode = owner.preferences.getInt("lastUpgradedAppVersion", 0);

        // No recorded version but the old setting exists: treat it as version 16
        if (previousVersionCode <= 0 && owner.preferences.contains("com.torlanix.open.setting")) {
            // For example, a stored 0 with the old setting present becomes 16, so with an
            // installed versionCode of 20 the upgrade branch runs.
            previousVersionCode = 16;
        }

        try {
            PackageInfo packageInfo = owner.getPackageManager().getPackageInfo(owner.getPackageName(), 0);
            int currentVersionCode = packageInfo.versionCode;

            if (previousVersionCode <= 0) {
                // No previous version, put everything to true
                for (NotifyProfile p : returnCode.Data.APPPushProfileList) {
                    p.switchValue = true;
                }
                return TorlaNixApiClient.setAPPPushProfileDataV2(returnCode);

            } else if (previousVersionCode < currentVersionCode) {
                // UPGRADE
                owner.onVersionUpgrade(previousVersionCode, currentVersionCode, returnCode.Data.APPPushProfileList);
                return TorlaNixApiClient.setAPPPushProfileDataV2(returnCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // This is reached when the versions are equal, when the stored one is newer, or when the
        // package lookup fails; the empty observable completes with no items.
        return Observable.empty();
    }
}
