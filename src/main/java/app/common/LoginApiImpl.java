/*
 * Login calls for the member API. loginWithToken sends the token held by this instance and login
 * does not; both tag the request as the Android app with the app version from the server config.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

public class LoginApiImpl implements LoginApi {

    public String authToken;

    public static Intent createMarketIntent(Activity activity) {
        String marketUrl = "market://details?id=";
        marketUrl += activity.getPackageName();
        return new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
    }

    public LoginApiImpl(){}
    public LoginApiImpl(String authToken){this.authToken = authToken;}

    @Override
    public Observable<LoginReturnCode> loginWithToken(String token, int shopId) {
        // authToken is null when the no-argument constructor was used.
        return TorlaNixApiClient.loginTorlaNixMember(this.authToken, token, shopId, "AndroidApp", "Mobile", ShopApplication.getServerConfig().appVer);
    }

    @Override
    public Observable<LoginReturnCode> login(String token, int shopId) {
        return TorlaNixApiClient.loginFacebookMember(token, shopId, "AndroidApp", "Mobile", ShopApplication.getServerConfig().appVer);
    }
}
