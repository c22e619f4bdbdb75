/*
 * Carries a target class name, its arguments and a result flag into an intent for ListenerHost.
 * With forResult the sign-in screen comes back to the caller's onActivityResult under
 * REQUEST_CODE, and otherwise it is started plainly.
 */
package app.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Opens the sign-in screen, which opens the target page (a class name) with its arguments once
 * the member is signed in.
 */
public class LoginRedirect {

    /** The request code of the sign-in screen started for a result. */
    public static final int REQUEST_CODE = 9999;

    private final String target;
    private final Bundle arguments;
    private final boolean forResult;

    private LoginRedirect(String target, Bundle arguments, boolean forResult) {
        this.target = target;
        this.arguments = arguments;
        this.forResult = forResult;
    }

    public static LoginRedirect create(String target, Bundle arguments, boolean forResult) {
        return new LoginRedirect(target, arguments, forResult);
    }

    /**
     * Both extras are put even when null. With a null target the sign-in screen just returns
     * RESULT_OK, and with null arguments the target opens with none.
     */
    public void start(FragmentActivity activity) {
        Intent intent = new Intent(activity, ListenerHost.class)
                .putExtra(ListenerHost.EXTRA_TARGET, target)
                .putExtra(ListenerHost.EXTRA_TARGET_ARGUMENTS, arguments);
        if (forResult) {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } else {
            activity.startActivity(intent);
        }
    }
}
