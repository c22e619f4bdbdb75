/*
 * Checks the reply to a push-profile update: on the success code it does nothing, and on any other
 * code it fetches all push profile data for the stored app guid and hands it to a
 * NotifyProfileSubscriber on the same fragment.
 */
package app.common;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * When the server refuses the changed push profile, the profile is loaded again so the switches
 * show what the server keeps.
 */
final class UpdateNotifyProfileSubscriber extends BaseSubscriber<ReturnCode> {

    private NotifySettingsFragment fragment;

    UpdateNotifyProfileSubscriber(NotifySettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ReturnCode returnCode) {
        // Only the success code counts as accepted; a null ReturnCode also leads to the reload.
        if (!ApiResultCode.API0001.toString().equals(returnCode.ReturnCode)) {
            // The reload is added to the fragment's subscriptions.
            fragment.addSubscription(TorlaNixApiClient.getAllAppPhshProfileDataV2(new MemberCard().getValue("com.torlanix.app.guid"))
                    .subscribe(new NotifyProfileSubscriber(fragment)));
        }
    }
}
