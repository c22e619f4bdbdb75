/*
 * Shows the launch screen's blocking dialogs and builds web links on the website domain.
 */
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
        // The dialog cannot be cancelled with back or an outside tap, so the confirm button is the
        // only way out.
        new AlertDialog.Builder(activity)
                .setMessage(messageResId)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new ExitClickListener(this))
                .show();
    }

    /**
     * The web link of a page of the given type, e.g. buildLink("SalePage", 1001) for a sale page.
     */
    public static String buildLink(String type, int id) {
        return "https://" + ApiInitializer.getSecondaryDomain() + "/" + type + "/" + id;
    }
}
