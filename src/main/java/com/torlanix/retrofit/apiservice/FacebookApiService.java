/*
 * Declares three GETs, for a token, fan page data and photos. Every argument is a String, so any
 * argument passed as null is dropped from the query, and getFBPhotos hands back its body as an
 * unparsed String.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.fanpage.FBContainer;
import com.torlanix.data.model.fanpage.FBLogin;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Services of the Facebook Graph API.
 */
public interface FacebookApiService {

    @GET("getFBToken")
    Observable<FBLogin> getFBToken(
            @Query("appId") String appId,
            @Query("appSecret") String appSecret,
            @Query("grantType") String grantType);

    @GET("getFBData")
    Observable<FBContainer> getFBData(
            @Query("fanpage") String fanpage,
            @Query("fields") String fields);

    @GET("getFBPhotos")
    Observable<String> getFBPhotos(
            @Query("id") String id,
            @Query("accessToken") String accessToken);
}
