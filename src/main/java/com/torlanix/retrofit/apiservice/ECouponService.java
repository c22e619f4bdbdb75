/*
 * Declares the member e-coupon requests for listing, detail, status filtering and claiming by id
 * or code. Every one is a GET, including the set-named calls, so arguments travel only as
 * URL-encoded query parameters. Ints are always sent, and null Strings are dropped.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberList;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Services of the e-coupon host.
 */
public interface ECouponService {

    /**
     * The body comes back as a String, so the caller parses it; page is always sent, including
     * zero.
     */
    @GET("getMemberECouponListByUsingDateTime")
    Observable<String> getMemberECouponListByUsingDateTime(@Query("page") int page);

    @GET("getMemberECouponList")
    Observable<ECouponMemberList> getMemberECouponList(@Query("shopId") int shopId);

    @GET("getECouponDetail")
    Observable<ECouponIncludeDetail> getECouponDetail(
            @Query("iECouponIsSuingId") int iECouponIsSuingId);

    /**
     * Passing null for category or status leaves that filter out of the query string entirely.
     */
    @GET("getMemberECouponStatusList")
    Observable<ECouponStatusList> getMemberECouponStatusList(
            @Query("category") String category,
            @Query("status") String status);

    @GET("setMemberECouponByECouponId")
    Observable<ReturnCode> setMemberECouponByECouponId(
            @Query("eCouponId") int eCouponId,
            @Query("accessCode") String accessCode);

    @GET("setMemberFirstDownloadECouponByECouponId")
    Observable<ReturnCode> setMemberFirstDownloadECouponByECouponId(
            @Query("modeId") int modeId,
            @Query("symbol") String symbol);

    @GET("setMemberECouponByCode")
    Observable<ReturnCode> setMemberECouponByCode(
            @Query("shopId") int shopId,
            @Query("category") String category,
            @Query("status") String status);

    @GET("getECouponListWithoutCode")
    Observable<ECouponShopECouponList> getECouponListWithoutCode(@Query("shopId") int shopId);
}
