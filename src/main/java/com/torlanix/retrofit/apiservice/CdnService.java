/*
 * Declares shop catalogue, promotion, layout and shop-info requests that a Retrofit instance turns
 * into HTTP calls. Each path is resolved against that instance's base URL, and each @Query
 * argument becomes a URL-encoded query parameter. Every method returns an RxJava 1 Observable, so
 * no request goes out until something subscribes. Most calls are keyed by shopId. Two are
 * form-encoded POSTs that put shopId in the query string and a caller-built map in the body.
 * Nothing here holds state, so calls can be made in any order.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.appmain.Announcement;
import com.torlanix.data.model.category.SalePageListReturnCode;
import com.torlanix.data.model.category.ShopCategoryList;
import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;
import com.torlanix.data.model.promotion.PromotionListReturnCode;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.promotion.v2.PromoteSalePage;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageMoreInfo;
import com.torlanix.data.model.shopapp.ShopContractSetting;
import com.torlanix.data.model.shopinfo.ShopIntroduction;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Services of the CDN host.
 */
public interface CdnService {

    @GET("getPromotionList")
    Observable<PromotionListReturnCode> getPromotionList(
            @Query("shopId") int shopId,
            @Query("filterLevel") int filterLevel);

    /**
     * salePageId and cartMode are Strings, so passing null leaves them out of the URL, while the
     * three ints are always sent; e.g. (5, null, 0, 20, null) produces
     * shopId=5&startIndex=0&maxCount=20.
     */
    @GET("getShopPromotionDiscountList")
    Observable<PromotionDiscount> getShopPromotionDiscountList(
            @Query("shopId") int shopId,
            @Query("salePageId") String salePageId,
            @Query("startIndex") int startIndex,
            @Query("maxCount") int maxCount,
            @Query("cartMode") String cartMode);

    @GET("getPromotionDetailV2")
    Observable<PromotionV2Detail> getPromotionDetailV2(@Query("promotionId") int promotionId);

    /**
     * All five arguments are primitive ints, so none can be left out: a caller with no tag still
     * sends a value such as tagId=0, and the server receives it literally.
     */
    @GET("getPromoteSalePageList")
    Observable<PromoteSalePage> getPromoteSalePageList(
            @Query("shopId") int shopId,
            @Query("campaignId") int campaignId,
            @Query("sortByType") int sortByType,
            @Query("tagId") int tagId,
            @Query("maxCount") int maxCount);

    @GET("getSalePage")
    Observable<SalePage> getSalePage(@Query("id") int id);

    /**
     * The response must be a top-level JSON array, which the converter maps straight into the
     * ArrayList.
     */
    @GET("getShopAllHomeLayoutTemplate")
    Observable<ArrayList<LayoutTemplateCodeAndData>> getShopAllHomeLayoutTemplate(
            @Query("shopId") int shopId);

    /**
     * This is a form-encoded POST: shopId goes in the URL, while each params entry becomes a form
     * field in the body. Retrofit throws IllegalArgumentException for a null map, key or value
     * when the request is built. An empty map sends an empty form body.
     */
    @FormUrlEncoded
    @POST("getInfoModuleOfficial")
    Observable<ArrayList<InfoModuleItemOfficial>> getInfoModuleOfficial(
            @Query("shopId") int shopId,
            @FieldMap Map<String, String> params);

    /**
     * It has the same split as getInfoModuleOfficial, with shopId in the query string and params
     * in the form body, and the same rules for null entries.
     */
    @FormUrlEncoded
    @POST("getRecommendSalePageList")
    Observable<RecommendSalePageListReturnCode> getRecommendSalePageList(
            @Query("shopId") int shopId,
            @FieldMap Map<String, String> params);

    @GET("getLayoutTemplateData")
    Observable<ArrayList<LayoutTemplateData>> getLayoutTemplateData(
            @Query("shopId") int shopId,
            @Query("type") String type);

    /**
     * desc is sent as the text true or false and sortOrder as a number; a null cid is dropped from
     * the query rather than sent empty.
     */
    @GET("getSalePageListByShopCategory")
    Observable<SalePageListReturnCode> getSalePageListByShopCategory(
            @Query("shopId") int shopId,
            @Query("startIndex") int startIndex,
            @Query("maxCount") int maxCount,
            @Query("cid") String cid,
            @Query("sortOrder") int sortOrder,
            @Query("desc") boolean desc);

    @GET("getShopIntroduction")
    Observable<ShopIntroduction> getShopIntroduction(@Query("shopId") int shopId);

    /**
     * The three String arguments are dropped when null, so a caller with no stored lastClickTime
     * or lastLocalUrlPosition can still make the request with shopId and platform alone.
     */
    @GET("getAppAnnouncementList")
    Observable<Announcement> getAppAnnouncementList(
            @Query("shopId") int shopId,
            @Query("lastClickTime") String lastClickTime,
            @Query("lastLocalUrlPosition") String lastLocalUrlPosition,
            @Query("platform") String platform);

    @GET("getShopCategoryList")
    Observable<ShopCategoryList> getShopCategoryList(@Query("shopId") int shopId);

    @GET("getSalePageHotListByShopCategoryId")
    Observable<SalePageHotList> getSalePageHotListByShopCategoryId(
            @Query("shopId") int shopId,
            @Query("shopCategoryId") String shopCategoryId,
            @Query("maxCount") int maxCount);

    @GET("getSalePageMoreInfo")
    Observable<SalePageMoreInfo> getSalePageMoreInfo(@Query("id") int id);

    @GET("getShopContractSetting")
    Observable<ShopContractSetting> getShopContractSetting(@Query("shopId") int shopId);
}
