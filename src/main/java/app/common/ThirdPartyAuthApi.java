package app.common;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

public final class ThirdPartyAuthApi implements LoginApi {
    @Override
    public final Observable<LoginReturnCode> loginThirdParty(String token, String param1, String param2) {
        return TorlaNixApiClient.loginThirdpartyMember(token, 329, "ThirdpartyAuth", param1, param2);
    }
}
