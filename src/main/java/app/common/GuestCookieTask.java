/*
 * run subscribes to a fresh cookie request and writes each cookie it gets through
 * GuestCookieFunc.saveGuestCookie, replacing the stored value; errors go to BaseSubscriber's
 * handling.
 */
package app.common;

import com.torlanix.WelcomePageActivity;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * Fetches a new guest cookie and stores it in place of the one the launch stored.
 */
public class GuestCookieTask implements Runnable {

    private final WelcomePageActivity launcher;

    public GuestCookieTask(WelcomePageActivity launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        TorlaNixApiClient.getGuestCookie().subscribe(new BaseSubscriber<String>() {
            @Override
            public void onNext(String cookie) {
                GuestCookieFunc.saveGuestCookie(launcher, cookie);
            }
        });
    }
}
