package app.common;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.openapp.AppProfile;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

/**
 * Stores the guest cookie of the reply as the auth cookie, then asks for the app settings.
 */
public class GuestCookieFunc implements Func1<String, Observable<AppProfile>> {

    private final WelcomePageActivity launcher;

    public GuestCookieFunc(WelcomePageActivity launcher) {
        this.launcher = launcher;
    }

    static void saveAuthCookie(WelcomePageActivity launcher, String cookie) {
        PrefsManager.get(launcher).preferences.edit()
                .putString("com.torlanix.cookie.auth", cookie).apply();
    }

    @Override
    public Observable<AppProfile> call(String cookie) {
        saveAuthCookie(launcher, cookie);
        return TorlaNixApiClient.getAppSettings(329);
    }
}
