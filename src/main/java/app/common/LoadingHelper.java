/*
 * Runs three local startup steps for one load attempt and exposes the stored guest cookie. The
 * steps are posted rather than run inside the constructor.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;

import com.torlanix.WelcomePageActivity;

/**
 * The launch screen's local startup steps of one load attempt: the app-link check, the push
 * registration and the guest-cookie refresh of a signed-in member. They run once the attempt has
 * reset its flags.
 */
public class LoadingHelper {

    private final WelcomePageActivity launcher;

    public LoadingHelper(final WelcomePageActivity launcher) {
        this.launcher = launcher;
        // Posting to the main looper runs the steps only after the current main-thread work ends,
        // including whatever the caller does right after constructing this helper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                checkAppLink();
                GcmRegistrar.register();
                WelcomePageActivity.fetchGuestCookieIfNeeded(launcher);
            }
        });
    }

    private void checkAppLink() {
        // The app-link step only marks itself done and then lets the launcher try to move on.
        WelcomePageActivity.setAppLinkChecked(launcher, true);
        WelcomePageActivity.tryNavigate(launcher);
    }

    /** The stored guest cookie ("" when none), which identifies the device to the push server. */
    public String getAccessToken() {
        // The guest cookie is read from the PrefsManager preferences under its fixed key.
        return PrefsManager.get(launcher).preferences.getString("com.torlanix.cookie.guest", "");
    }
}
