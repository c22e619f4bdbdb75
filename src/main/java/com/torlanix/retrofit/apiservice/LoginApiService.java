/*
 * Declares the member registration, login, verification-code and password requests for three
 * account families: Facebook, TorlaNix and third party. The families share a shape: create or
 * status calls, confirm calls that carry a phoneDialKey, and finish or login calls. Any order
 * among these calls is kept by callers and the server, since nothing here holds state. All are
 * GETs, so every argument becomes a URL-encoded query parameter; the int shopId is always sent,
 * and null Strings are left out.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Member login, registration and verification services of the web API host; they run on the auth client.
 */
public interface LoginApiService {

    /**
     * The Facebook token goes out under the name fbToken here but under accessToken in
     * getFacebookMemberRegisterStatus and loginFacebookMember, so the query names are not
     * interchangeable.
     */
    @GET("createFacebookMemberRegisterRequest")
    Observable<LoginReturnCode> createFacebookMemberRegisterRequest(
            @Query("name") String name,
            @Query("fbToken") String fbToken,
            @Query("shopId") int shopId);

    @GET("createTorlaNixMemberRegisterRequest")
    Observable<LoginReturnCode> createTorlaNixMemberRegisterRequest(
            @Query("account") String account,
            @Query("shopId") int shopId);

    @GET("getFacebookMemberRegisterStatus")
    Observable<LoginReturnCode> getFacebookMemberRegisterStatus(
            @Query("accessToken") String accessToken,
            @Query("shopId") int shopId);

    @GET("getTorlaNixMemberRegisterStatus")
    Observable<LoginReturnCode> getTorlaNixMemberRegisterStatus(
            @Query("account") String account,
            @Query("shopId") int shopId);

    /**
     * Login calls carry os and versionName as plain strings alongside the credential; fanyingId is
     * sent as given and dropped when null.
     */
    @GET("loginFacebookMember")
    Observable<LoginReturnCode> loginFacebookMember(
            @Query("accessToken") String accessToken,
            @Query("shopId") int shopId,
            @Query("fanyingId") String fanyingId,
            @Query("os") String os,
            @Query("versionName") String versionName);

    /**
     * This is one of two lookups that return LoginThirdPartyReturnCode: this one is keyed by
     * loginId and pwd, the other by authSessionToken. shopId comes last here but first there, and
     * argument order only sets the order of parameters in the URL.
     */
    @GET("getThirdpartyMemberRegisterStatus")
    Observable<LoginThirdPartyReturnCode> getThirdpartyMemberRegisterStatus(
            @Query("loginId") String loginId,
            @Query("pwd") String pwd,
            @Query("shopId") int shopId);

    /**
     * Unlike the other create calls it returns a bare ReturnCode, so callers read a different
     * result type; authSessionToken and cellPhone are both sent as query parameters.
     */
    @GET("createThirdpartyMemberRegisterRequest")
    Observable<ReturnCode> createThirdpartyMemberRegisterRequest(
            @Query("authSessionToken") String authSessionToken,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId);

    @GET("createTorlaNixMemberResetPasswordRequest")
    Observable<LoginReturnCode> createTorlaNixMemberResetPasswordRequest(
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId);

    @GET("loginTorlaNixMember")
    Observable<LoginReturnCode> loginTorlaNixMember(
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId,
            @Query("pass") String pass,
            @Query("fanyingId") String fanyingId,
            @Query("os") String os,
            @Query("versionName") String versionName);

    /**
     * This is the only call here without a shopId; the phone number alone forms the query.
     */
    @GET("getPhoneDialVerifyStatus")
    Observable<LoginReturnCode> getPhoneDialVerifyStatus(@Query("phoneNo") String phoneNo);

    @GET("getShopThirdpartyAuthInfo")
    Observable<ThirdPartyAuthInfoRoot> getShopThirdpartyAuthInfo(
            @Query("shopId") int shopId,
            @Query("os") String os);

    @GET("getThirdpartyMemberRegisterStatusWithToken")
    Observable<LoginThirdPartyReturnCode> getThirdpartyMemberRegisterStatusWithToken(
            @Query("shopId") int shopId,
            @Query("authSessionToken") String authSessionToken);

    @GET("loginThirdpartyMember")
    Observable<LoginReturnCode> loginThirdpartyMember(
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId,
            @Query("pass") String pass,
            @Query("os") String os,
            @Query("versionName") String versionName);

    /**
     * phoneDialKey is the value shared by the resend, confirm and finish calls, since each of them
     * takes it; a null key would simply be dropped from the query.
     */
    @GET("resendVerifyCode")
    Observable<LoginReturnCode> resendVerifyCode(
            @Query("phoneDialKey") String phoneDialKey,
            @Query("shopId") int shopId,
            @Query("os") String os,
            @Query("resetPworflag") String resetPworflag);

    /**
     * It differs from confirmFacebookMemberPhoneDialVerify only by the extra pass parameter; the
     * other six match in name and order, so both build the same query apart from pass.
     */
    @GET("confirmFacebookMemberVerifyCode")
    Observable<LoginReturnCode> confirmFacebookMemberVerifyCode(
            @Query("verifyCode") String verifyCode,
            @Query("shopId") int shopId,
            @Query("os") String os,
            @Query("resetPworflag") String resetPworflag,
            @Query("phoneDialKey") String phoneDialKey,
            @Query("name") String name,
            @Query("pass") String pass);

    @GET("confirmFacebookMemberPhoneDialVerify")
    Observable<LoginReturnCode> confirmFacebookMemberPhoneDialVerify(
            @Query("verifyCode") String verifyCode,
            @Query("shopId") int shopId,
            @Query("os") String os,
            @Query("resetPworflag") String resetPworflag,
            @Query("phoneDialKey") String phoneDialKey,
            @Query("name") String name);

    @GET("confirmTorlaNixMemberVerifyCode")
    Observable<LoginReturnCode> confirmTorlaNixMemberVerifyCode(
            @Query("verifyCode") String verifyCode,
            @Query("shopId") int shopId,
            @Query("os") String os,
            @Query("phoneDialKey") String phoneDialKey);

    /**
     * Unlike confirmTorlaNixMemberVerifyCode, this takes no verifyCode: only phoneDialKey, shopId
     * and os are sent.
     */
    @GET("confirmTorlaNixMemberPhoneDialVerify")
    Observable<LoginReturnCode> confirmTorlaNixMemberPhoneDialVerify(
            @Query("phoneDialKey") String phoneDialKey,
            @Query("shopId") int shopId,
            @Query("os") String os);

    /**
     * It mirrors confirmFacebookMemberVerifyCode parameter for parameter, and only the path
     * differs, as with the PhoneDialVerify pair below.
     */
    @GET("confirmThirdpartyMemberVerifyCode")
    Observable<LoginReturnCode> confirmThirdpartyMemberVerifyCode(
            @Query("verifyCode") String verifyCode,
            @Query("shopId") int shopId,
            @Query("os") String os,
            @Query("resetPworflag") String resetPworflag,
            @Query("phoneDialKey") String phoneDialKey,
            @Query("name") String name,
            @Query("pass") String pass);

    @GET("confirmThirdpartyMemberPhoneDialVerify")
    Observable<LoginReturnCode> confirmThirdpartyMemberPhoneDialVerify(
            @Query("verifyCode") String verifyCode,
            @Query("shopId") int shopId,
            @Query("os") String os,
            @Query("resetPworflag") String resetPworflag,
            @Query("phoneDialKey") String phoneDialKey,
            @Query("name") String name);

    /**
     * This and finishTorlaNixMemberRegister take the same six parameters in the same order and
     * differ only by path, so which endpoint a call reaches depends purely on which method is
     * used.
     */
    @GET("finishTorlaNixMemberResetPassword")
    Observable<LoginReturnCode> finishTorlaNixMemberResetPassword(
            @Query("verifyCode") String verifyCode,
            @Query("shopId") int shopId,
            @Query("os") String os,
            @Query("resetPworflag") String resetPworflag,
            @Query("phoneDialKey") String phoneDialKey,
            @Query("pass") String pass);

    @GET("finishTorlaNixMemberRegister")
    Observable<LoginReturnCode> finishTorlaNixMemberRegister(
            @Query("verifyCode") String verifyCode,
            @Query("shopId") int shopId,
            @Query("os") String os,
            @Query("resetPworflag") String resetPworflag,
            @Query("phoneDialKey") String phoneDialKey,
            @Query("pass") String pass);

    /**
     * The query holds only the two passwords and shopId; no account or cellPhone is sent.
     */
    @GET("changeTorlaNixMemberPassword")
    Observable<LoginReturnCode> changeTorlaNixMemberPassword(
            @Query("oldPassword") String oldPassword,
            @Query("newPassword") String newPassword,
            @Query("shopId") int shopId);
}
