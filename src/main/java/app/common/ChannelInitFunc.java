/*
 * A Func1 step that maps the loaded AppProfile to the app-enabled check. The check is built from
 * the fixed 329 and the appVer in ShopApplication's server config, so a flatMap chain carries on
 * with a ShopStatus.
 */
package app.common;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.openapp.AppProfile;
import com.torlanix.data.model.shopapp.ShopStatus;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

/**
 * After the app settings, asks whether this app version is enabled for the shop.
 */
public class ChannelInitFunc implements Func1<AppProfile, Observable<ShopStatus>> {

    private final WelcomePageActivity launcher;

    public ChannelInitFunc(WelcomePageActivity launcher) {
        this.launcher = launcher;
    }

    @Override
    public Observable<ShopStatus> call(AppProfile appProfile) {
        return TorlaNixApiClient.checkAppIsEnable(329, ShopApplication.getServerConfig().appVer);
    }
}
