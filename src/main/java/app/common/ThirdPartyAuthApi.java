/*
 * Login API that passes the token, OS and app version straight to the third-party member login
 * call, with 329 and "ThirdpartyAuth" as fixed arguments.
 */
package app.common;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

public final class ThirdPartyAuthApi implements LoginApi {
    @Override
    public final Observable<LoginReturnCode> loginThirdParty(String token, String os, String appVer) {
        return TorlaNixApiClient.loginThirdpartyMember(token, 329, "ThirdpartyAuth", os, appVer);
    }
}
