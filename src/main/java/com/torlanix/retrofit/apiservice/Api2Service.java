/*
 * Declares the coupon calls as Retrofit GET requests whose query parameters carry ids, a status or
 * a location, each returning an RxJava Observable of the parsed reply. A request goes out only
 * when its Observable is subscribed.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.data.model.php.PhpCouponTakeStatus;
import com.torlanix.data.model.php.PhpCouponUseStatus;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Services of the api2 (coupon) host.
 */
public interface Api2Service {

    @GET("couponList")
    Observable<PhpCouponList> couponList(@Query("shopId") int shopId);

    @GET("couponDetail")
    Observable<PhpCouponList> couponDetail(@Query("couponId") int couponId);

    @GET("takeCoupon")
    Observable<PhpCouponTakeStatus> takeCoupon(@Query("couponId") int couponId);

    /**
     * Latitude and longitude are boxed Doubles, so either may be null, and Retrofit leaves a null
     * query parameter out of the URL.
     */
    @GET("useCoupon")
    Observable<PhpCouponUseStatus> useCoupon(
            @Query("couponId") int couponId,
            @Query("latModel") Double latModel,
            @Query("lngModel") Double lngModel);

    @GET("getCouponSerialNumber")
    Observable<PhpCouponUseStatus> getCouponSerialNumber(@Query("serialNumber") int serialNumber);

    @GET("getMyCoupon")
    Observable<PhpCouponList> getMyCoupon(@Query("status") int status);
}
