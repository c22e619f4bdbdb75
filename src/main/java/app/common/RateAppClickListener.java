/*
 * Dialog click listener that, for any button, opens this app's store listing and then stores
 * dontShowAgain as true, committed synchronously.
 */
package app.common;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

public final class RateAppClickListener implements DialogInterface.OnClickListener {

    private SharedPreferences.Editor editor;
    private FragmentActivity activity;

    public RateAppClickListener(FragmentActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        activity.startActivity(LoginApiImpl.createMarketIntent(activity));

        // The store intent is started even without an editor; only the flag write is skipped.
        if (editor != null) {
            editor.putBoolean("dontShowAgain", true);
            editor.commit();
        }

    }

}
