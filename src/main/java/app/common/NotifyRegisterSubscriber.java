/*
 * Receives the push registration reply for WelcomePageActivity. On success, it stores the returned
 * guid in MemberCard, flags the push flow as done and lets the launch activity try to move on. On
 * error, it shows a dialog whose confirm button goes through ActivityFinishClickListener.
 */
package app.common;

import android.app.Activity;
import android.app.AlertDialog;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Takes the push registration reply of a new device: keeps the guid the server gives it and marks
 * the push step done. A failed registration closes the launch screen behind a dialog.
 */
public class NotifyRegisterSubscriber extends BaseSubscriber<ReturnCode> {

    public final Activity activity;
    private final WelcomePageActivity launcher;

    public NotifyRegisterSubscriber(WelcomePageActivity launcher) {
        this.activity = launcher;
        this.launcher = launcher;
    }

    @Override
    public void onNext(ReturnCode returnCode) {
        new MemberCard().putValue(GcmRegistrar.KEY_GUID, returnCode.Data);
        // The flag is set before tryNavigate, so that call sees the push step as done.
        WelcomePageActivity.setGcmFlowDone(launcher, true);
        WelcomePageActivity.tryNavigate(launcher);
    }

    @Override
    public void onError(Throwable e) {
        // The dialog cannot be cancelled, so the confirm button is the only way out of it.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.push_register_fail_msg)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new ActivityFinishClickListener(this))
                .show();
    }
}
