package app.common;

import android.app.Activity;
import android.app.AlertDialog;

import com.torlanix.WelcomePageActivity;

/**
 * Shows the launch screen's blocking error dialogs.
 */
public class AlertHost {

    public final Activity activity;

    public AlertHost(WelcomePageActivity activity) {
        this.activity = activity;
    }

    /** A message whose only button closes the launch screen. */
    public void showExitDialog(int messageResId) {
        new AlertDialog.Builder(activity)
                .setMessage(messageResId)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new ExitClickListener(this))
                .show();
    }
}
