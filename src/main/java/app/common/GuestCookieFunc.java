/*
 * call stores the incoming cookie and then returns the app settings request as the next
 * Observable, so that request is made only after the cookie is stored.
 */
package app.common;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.openapp.AppProfile;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

/**
 * Stores the guest cookie of the reply, then asks for the app settings. The guest cookie is kept
 * apart from the auth cookie, which a sign-in stores.
 */
public class GuestCookieFunc implements Func1<String, Observable<AppProfile>> {

    private final WelcomePageActivity launcher;

    public GuestCookieFunc(WelcomePageActivity launcher) {
        this.launcher = launcher;
    }

    /**
     * GuestCookieTask uses this too, so both write the same key; apply writes in the background.
     */
    static void saveGuestCookie(WelcomePageActivity launcher, String cookie) {
        PrefsManager.get(launcher).preferences.edit()
                .putString("com.torlanix.cookie.guest", cookie).apply();
    }

    @Override
    public Observable<AppProfile> call(String cookie) {
        saveGuestCookie(launcher, cookie);
        return TorlaNixApiClient.getAppSettings(329);
    }
}
