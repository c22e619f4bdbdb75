/*
 * Pairs an activity with a share target, stored through its IntentFactory base type.
 */
package app.common;

import android.app.Activity;

public final class ShareRequest {

    Activity activity;
    IntentFactory intentFactory;

    public ShareRequest(ShareTarget shareTarget, Activity activity) {

        intentFactory = shareTarget;
        this.activity = activity;
    }
}
