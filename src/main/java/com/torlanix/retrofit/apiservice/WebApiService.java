/*
 * Declares most of the app's requests to the main host. They cover the shopping cart and checkout
 * calculation, search, pickup and store locations, VIP membership and presents, and reward points.
 * They also cover push and e-mail notification settings, info-module content, activities and
 * referee setup. Retrofit resolves each path against its base URL, turns @Query arguments into
 * URL-encoded parameters and serialises @Body objects through the configured converter. Each call
 * returns an RxJava 1 Observable that issues the request once subscribed. Primitive arguments are
 * always sent, while null boxed or String arguments are dropped. Several cart and trace calls
 * return String bodies that callers parse themselves.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.ServiceMessage;
import com.torlanix.data.model.activity.ActivityDetail;
import com.torlanix.data.model.activity.ActivityList;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.infomodule.InfoModuleRecommandation;
import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail;
import com.torlanix.data.model.infomodule.albumlist.AlbumModule;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetail;
import com.torlanix.data.model.infomodule.articlelist.ArticleModule;
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetail;
import com.torlanix.data.model.infomodule.videolist.VideoModule;
import com.torlanix.data.model.locationwizard.LocationWizardBeaconInfoRoot;
import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;
import com.torlanix.data.model.login.VipMemberBenefitsModel;
import com.torlanix.data.model.memberzone.CrmMemberTierData;
import com.torlanix.data.model.memberzone.CrmShopMemberCard;
import com.torlanix.data.model.memberzone.PresentStatus;
import com.torlanix.data.model.memberzone.ShippingStatus;
import com.torlanix.data.model.memberzone.ThirdPartyTradeOrderRoot;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.memberzone.VipMemberItemData;
import com.torlanix.data.model.memberzone.VipMemberPostData;
import com.torlanix.data.model.memberzone.VipShopInfo;
import com.torlanix.data.model.newlbs.DONETLbsList;
import com.torlanix.data.model.newo2o.CityAreaListRoot;
import com.torlanix.data.model.newo2o.LocationListByCityRoot;
import com.torlanix.data.model.newo2o.LocationListRoot;
import com.torlanix.data.model.notify.EmailNotification;
import com.torlanix.data.model.notify.EmailNotificationData;
import com.torlanix.data.model.notify.NotifyProfileInputData;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.data.model.notify.UpdateEmailNotification;
import com.torlanix.data.model.openapp.AppNotificationData;
import com.torlanix.data.model.openapp.AppProfile;
import com.torlanix.data.model.promotion.FreeGiftSalePage;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.promotion.basket.Basket;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.referee.LocationRefereeSetting;
import com.torlanix.data.model.referee.RefereeEmployeeList;
import com.torlanix.data.model.referee.RefereeInsert;
import com.torlanix.data.model.referee.RefereeLocationList;
import com.torlanix.data.model.reward.MemberRewardPointRoot;
import com.torlanix.data.model.reward.RewardPointDetailRoot;
import com.torlanix.data.model.reward.RewardPointRoot;
import com.torlanix.data.model.salepage.SalePageListByIds;
import com.torlanix.data.model.salepage.SalePagePrice;
import com.torlanix.data.model.salepage.SalePageRealTimeDatum;
import com.torlanix.data.model.salepage.SellingQty;
import com.torlanix.data.model.salepage.SkuPostRawData;
import com.torlanix.data.model.search.SearchTerm;
import com.torlanix.data.model.search.ShopCategoryListBySearch;
import com.torlanix.data.model.search.ShopHotKeywordList;
import com.torlanix.data.model.search.ShopPayTypeAndShippingTypeList;
import com.torlanix.data.model.search.ShopSalePageBySearch;
import com.torlanix.data.model.shopapp.ShopStatus;
import com.torlanix.data.model.shopintroduction.ShopInformation;
import com.torlanix.data.model.shoppingcart.v4.LocationListForPickup;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.trace.TraceSalePageList;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Services of the main web API host.
 */
public interface WebApiService {

    @GET("getGuestCookie")
    Observable<String> getGuestCookie(@Query("shopId") int shopId);

    /**
     * It takes no arguments, so the request is the bare path with no query string.
     */
    @GET("getAppNotification")
    Observable<AppNotificationData> getAppNotification();

    @GET("getAppSettings")
    Observable<AppProfile> getAppSettings(@Query("shopId") int shopId);

    /**
     * cartMode is dropped when null, so shopId is sent alone; the cart itself comes back as a
     * String body.
     */
    @GET("getShoppingCart")
    Observable<String> getShoppingCart(
            @Query("shopId") int shopId,
            @Query("cartMode") String cartMode);

    /**
     * data is a single caller-built String placed in the query, so Retrofit percent-escapes
     * characters such as spaces, quotes and braces, and a large payload makes the URL
     * correspondingly long.
     */
    @GET("updateShoppingCartQty")
    Observable<ReturnCode> updateShoppingCartQty(@Query("data") String data);

    @GET("getTraceSalePageInsertItem")
    Observable<String> getTraceSalePageInsertItem(
            @Query("salePageId") String salePageId,
            @Query("salePageSkuId") String salePageSkuId);

    /**
     * All four arguments are ints and always sent; the query name salePageSKUId, with capital SKU,
     * is sent exactly as written.
     */
    @GET("getShoppingCartRemoveItem")
    Observable<String> getShoppingCartRemoveItem(
            @Query("salePageSKUId") int salePageSKUId,
            @Query("salePageId") int salePageId,
            @Query("shoppingCartType") int shoppingCartType,
            @Query("qty") int qty);

    /**
     * The query name starts with a capital S, unlike shoppingCartType in the neighbouring calls,
     * and the value is a String here, so null drops it.
     */
    @GET("getShoppingCartItemCount")
    Observable<String> getShoppingCartItemCount(@Query("ShoppingCartType") String ShoppingCartType);

    /**
     * A null voucherCode leaves only skuList in the query, which is how a cart is calculated
     * without a voucher.
     */
    @GET("calculateShoppingCart")
    Observable<String> calculateShoppingCart(
            @Query("skuList") String skuList,
            @Query("voucherCode") String voucherCode);

    /**
     * reverseInfo is a String and is dropped from the query when null.
     */
    @GET("requestPayProcess")
    Observable<ReturnCode> requestPayProcess(@Query("reverseInfo") String reverseInfo);

    /**
     * This is a form-encoded POST with no query parameters: every entry of params becomes a form
     * field. A null map, key or value makes Retrofit throw IllegalArgumentException before
     * anything is sent.
     */
    @FormUrlEncoded
    @POST("getNotifyRegisterRequest")
    Observable<ReturnCode> getNotifyRegisterRequest(@FieldMap HashMap<String, String> params);

    @GET("getNotifyUpdateTokenRequest")
    Observable<ReturnCode> getNotifyUpdateTokenRequest(
            @Query("udid") String udid,
            @Query("registerToken") String registerToken);

    /**
     * startIndex and maxCount are boxed, so null removes them from the URL, which the int paging
     * arguments elsewhere cannot do. For example, (7, null, null) sends only promotionId=7, while
     * (7, 0, 10) sends all three.
     */
    @GET("getPromotionDetailList")
    Observable<PromotionDetail> getPromotionDetailList(
            @Query("promotionId") int promotionId,
            @Query("startIndex") Integer startIndex,
            @Query("maxCount") Integer maxCount);

    /**
     * keyword is dropped when null, so an unfiltered request still sends shopId, startIndex and
     * maxCount.
     */
    @GET("getShoppingCartLocationList")
    Observable<LocationListForPickup> getShoppingCartLocationList(
            @Query("shopId") int shopId,
            @Query("startIndex") int startIndex,
            @Query("maxCount") int maxCount,
            @Query("keyword") String keyword);

    /**
     * withUserCountry goes out as the text true or false.
     */
    @GET("getVipInfo")
    Observable<VipMemberDataRoot> getVipInfo(
            @Query("shopId") int shopId,
            @Query("withUserCountry") boolean withUserCountry);

    @GET("getShopHotKeywordList")
    Observable<ShopHotKeywordList> getShopHotKeywordList(
            @Query("shopId") int shopId,
            @Query("top") int top);

    /**
     * The response is a top-level JSON array mapped straight into ArrayList<SearchTerm>.
     */
    @GET("getShopSalePageTermListByKeyword")
    Observable<ArrayList<SearchTerm>> getShopSalePageTermListByKeyword(
            @Query("keyword") String keyword,
            @Query("shopId") int shopId);

    @GET("getShopPayTypeAndShippingTypeList")
    Observable<ShopPayTypeAndShippingTypeList> getShopPayTypeAndShippingTypeList(
            @Query("shopId") int shopId,
            @Query("searchTerms") String searchTerms);

    /**
     * The thirteen parameters are appended in declaration order. categories, maxCount, startIndex,
     * score and the two booleans are primitives and always present. Any null String among keyword,
     * payIds, leadingCategory, geoX, geoY, gcif and orderBy is left out. score is written with
     * Double.toString, so 4.5 becomes score=4.5.
     */
    @GET("getShopSalePageBySearch")
    Observable<ShopSalePageBySearch> getShopSalePageBySearch(
            @Query("categories") int categories,
            @Query("keyword") String keyword,
            @Query("payIds") String payIds,
            @Query("maxCount") int maxCount,
            @Query("startIndex") int startIndex,
            @Query("isOfficial") boolean isOfficial,
            @Query("leadingCategory") String leadingCategory,
            @Query("geoX") String geoX,
            @Query("geoY") String geoY,
            @Query("gcif") String gcif,
            @Query("orderBy") String orderBy,
            @Query("score") double score,
            @Query("isBenefitOnly") boolean isBenefitOnly);

    /**
     * It shares categories, payIds, geoX, geoY, score and isBenefitOnly with
     * getShopSalePageBySearch, but takes searchTerms and shippingTypes in place of the keyword and
     * paging arguments.
     */
    @GET("getShopCategoryListBySearch")
    Observable<ShopCategoryListBySearch> getShopCategoryListBySearch(
            @Query("categories") int categories,
            @Query("searchTerms") String searchTerms,
            @Query("payIds") String payIds,
            @Query("shippingTypes") String shippingTypes,
            @Query("geoX") String geoX,
            @Query("geoY") String geoY,
            @Query("score") double score,
            @Query("isBenefitOnly") boolean isBenefitOnly);

    /**
     * It has the same String-in-query shape as calculateShoppingCart, but the result is parsed
     * into a Basket instead of being left as a String.
     */
    @GET("getBasketListAfterCalculate")
    Observable<Basket> getBasketListAfterCalculate(
            @Query("sShoppingCartSKULargeTable") String sShoppingCartSKULargeTable,
            @Query("voucherCode") String voucherCode);

    /**
     * The SKU and page ids are longs here, while getShoppingCartRemoveItem takes ints for the same
     * query names; both are written as plain decimal digits.
     */
    @GET("getAddToShoppingCart")
    Observable<ReturnCode> getAddToShoppingCart(
            @Query("addOrUpdateType") int addOrUpdateType,
            @Query("salePageSKUId") long salePageSKUId,
            @Query("salePageId") long salePageId,
            @Query("shoppingCartType") int shoppingCartType);

    @GET("getHotSaleRanking")
    Observable<SaleRanking> getHotSaleRanking(
            @Query("shopId") int shopId,
            @Query("cid") int cid,
            @Query("cartMode") String cartMode);

    @GET("getInfoModuleRecommandation")
    Observable<InfoModuleRecommandation> getInfoModuleRecommandation(@Query("shopId") int shopId);

    @GET("getShopShipping")
    Observable<ShopShipping> getShopShipping(@Query("shopId") int shopId, @Query("loc") String loc);

    @GET("getCityAreaList")
    Observable<CityAreaListRoot> getCityAreaList(@Query("cityGroupId") int cityGroupId);

    /**
     * geoX and geoY are boxed Doubles, so passing null for both sends only AppID; e.g. (12, null,
     * null) becomes AppID=12. When coordinates are given, each is written via Double.toString.
     */
    @GET("getLocationList")
    Observable<LocationListRoot> getLocationList(
            @Query("AppID") int AppID,
            @Query("geoX") Double geoX,
            @Query("geoY") Double geoY);

    /**
     * The query names here are capitalised as AppID, CityID and AreaID; Retrofit sends them
     * exactly as written, so their case must match what the server reads.
     */
    @GET("getLocationListByArea")
    Observable<LocationListByCityRoot> getLocationListByArea(
            @Query("AppID") int AppID,
            @Query("CityID") int CityID,
            @Query("AreaID") int AreaID,
            @Query("shippingType") int shippingType);

    /**
     * It uses AppId and GeocodeId, which differ in case from AppID and geocodeId in
     * getLocationListByCity; each spelling is sent verbatim.
     */
    @GET("getOverseaLocationList")
    Observable<LocationListByCityRoot> getOverseaLocationList(
            @Query("AppId") int AppId,
            @Query("Page") int Page,
            @Query("GeocodeId") int GeocodeId);

    @GET("getLocationListByCity")
    Observable<LocationListByCityRoot> getLocationListByCity(
            @Query("AppID") int AppID,
            @Query("CityID") int CityID,
            @Query("Page") int Page,
            @Query("geocodeId") int geocodeId);

    /**
     * It is keyed only by udid, the same identifier sent with getNotifyUpdateTokenRequest.
     */
    @GET("getAllAppPhshProfileDataV2")
    Observable<NotifyProfileReturnCode> getAllAppPhshProfileDataV2(@Query("udid") String udid);

    /**
     * This is a plain POST with a converter-serialised body rather than form fields; Retrofit
     * throws if notifyProfileInputData is null instead of sending an empty body.
     */
    @POST("setAPPPushProfileDataV2")
    Observable<ReturnCode> setAPPPushProfileDataV2(
            @Body NotifyProfileInputData notifyProfileInputData);

    @GET("checkAppIsEnable")
    Observable<ShopStatus> checkAppIsEnable(
            @Query("shopId") int shopId,
            @Query("version") String version);

    /**
     * The body is parsed as a single number, so a non-numeric response fails in the converter and
     * reaches the subscriber as an error.
     */
    @GET("traceSalePageList")
    Observable<Integer> traceSalePageList(@Query("shopId") int shopId);

    /**
     * Two overloads share the getActivityList path. This one sends shopId alone, while the longer
     * form adds listType, startIndex, maxCount and filter, and drops listType or filter when null.
     */
    @GET("getActivityList")
    Observable<ActivityList> getActivityList(@Query("shopId") int shopId);

    @GET("getActivityList")
    Observable<ActivityList> getActivityList(
            @Query("shopId") int shopId,
            @Query("listType") String listType,
            @Query("startIndex") int startIndex,
            @Query("maxCount") int maxCount,
            @Query("filter") String filter);

    @GET("getAppRefereeProfile")
    Observable<LocationRefereeSetting> getAppRefereeProfile(@Query("shopId") int shopId);

    @GET("getSalePageRealTimeData")
    Observable<SalePageRealTimeDatum> getSalePageRealTimeData(@Query("id") int id);

    /**
     * items is a single String, so the caller must join several ids into it before the call.
     */
    @GET("getSalepageDataByIds")
    Observable<SalePageListByIds> getSalepageDataByIds(@Query("items") String items);

    @GET("getRewardPointDetail")
    Observable<RewardPointDetailRoot> getRewardPointDetail(
            @Query("UserRewardPointsLogId") int UserRewardPointsLogId);

    @GET("getMemberRewardPoint")
    Observable<MemberRewardPointRoot> getMemberRewardPoint(
            @Query("RewardPointsSettingId") int RewardPointsSettingId);

    @GET("mergeMemberFavorites")
    Observable<String> mergeMemberFavorites();

    @GET("getDataList")
    Observable<TraceSalePageList> getDataList(@Query("shopId") int shopId);

    @GET("getVipMemberBenefits")
    Observable<VipMemberBenefitsModel> getVipMemberBenefits(@Query("shopId") int shopId);

    @GET("getLocationEmployeeList")
    Observable<RefereeEmployeeList> getLocationEmployeeList(
            @Query("shopId") int shopId,
            @Query("locationId") int locationId);

    /**
     * isOffline is a boxed Integer and is omitted when null, whereas isUpdate is a primitive
     * boolean and is always sent as true or false.
     */
    @GET("insertAppReferee")
    Observable<RefereeInsert> insertAppReferee(
            @Query("value") String value,
            @Query("shopId") int shopId,
            @Query("locationId") int locationId,
            @Query("isOffline") Integer isOffline,
            @Query("isUpdate") boolean isUpdate);

    @GET("getMemberInfo")
    Observable<LocationWizardMemberInfoRoot> getMemberInfo();

    /**
     * The six origin Strings are each dropped when null, so a partial profile still produces a
     * request; locationId and skipUserMap are always sent.
     */
    @GET("addLocationMemberRequest")
    Observable<LocationWizardBeaconInfoRoot> addLocationMemberRequest(
            @Query("nameOrigin") String nameOrigin,
            @Query("emailOrigin") String emailOrigin,
            @Query("cellPhoneOrigin") String cellPhoneOrigin,
            @Query("addressCityOrigin") String addressCityOrigin,
            @Query("addressOrigin") String addressOrigin,
            @Query("birthdayOrigin") String birthdayOrigin,
            @Query("locationId") int locationId,
            @Query("skipUserMap") int skipUserMap);

    @GET("getActivityDetail")
    Observable<ActivityDetail> getActivityDetail(
            @Query("shopId") int shopId,
            @Query("dataId") int dataId);

    /**
     * The result is returned as a String body, and both ints are always sent.
     */
    @GET("deleteItem")
    Observable<String> deleteItem(@Query("shopId") int shopId, @Query("itemId") int itemId);

    @GET("getArticleDetail")
    Observable<InfoModuleArticleDetail> getArticleDetail(@Query("articleId") int articleId);

    @GET("getAlbumDetail")
    Observable<InfoModuleAlbumDetail> getAlbumDetail(@Query("albumId") int albumId);

    @GET("getVideoDetail")
    Observable<InfoModuleVideoDetail> getVideoDetail(@Query("videoId") int videoId);

    /**
     * This is one of three POSTs that send a VipMemberPostData body, alongside registerVIPMember
     * and insertOrUpdateVIPMember; only the path tells them apart.
     */
    @POST("bindingShopLocationVIPMember")
    Observable<ReturnCode> bindingShopLocationVIPMember(@Body VipMemberPostData vipData);

    /**
     * itemId is a long, and amount is a String that is dropped when null.
     */
    @GET("getVIPMemberItem")
    Observable<VipMemberItemData> getVIPMemberItem(
            @Query("shopId") int shopId,
            @Query("itemId") long itemId,
            @Query("requestCount") int requestCount,
            @Query("amount") String amount,
            @Query("withUserCountry") boolean withUserCountry);

    @GET("getThirdPartyTradesOrderConfiguration")
    Observable<ThirdPartyTradeOrderRoot> getThirdPartyTradesOrderConfiguration(
            @Query("shopId") int shopId);

    /**
     * This and getOpenCardPresentStatus send the same shopId and cellPhone and differ only by
     * path, while getBirthdayPresentStatus sends os in place of cellPhone.
     */
    @GET("getNonVIPOpenCardPresentStatus")
    Observable<PresentStatus> getNonVIPOpenCardPresentStatus(
            @Query("shopId") int shopId,
            @Query("cellPhone") String cellPhone);

    @GET("getOpenCardPresentStatus")
    Observable<PresentStatus> getOpenCardPresentStatus(
            @Query("shopId") int shopId,
            @Query("cellPhone") String cellPhone);

    @GET("getBirthdayPresentStatus")
    Observable<PresentStatus> getBirthdayPresentStatus(
            @Query("shopId") int shopId,
            @Query("os") String os);

    @GET("getVipShopInfo")
    Observable<VipShopInfo> getVipShopInfo(@Query("shopId") int shopId);

    @POST("registerVIPMember")
    Observable<ReturnCode> registerVIPMember(@Body VipMemberPostData vipData);

    @POST("insertOrUpdateVIPMember")
    Observable<ReturnCode> insertOrUpdateVIPMember(@Body VipMemberPostData vipData);

    /**
     * The article, album and video list calls share shopId, data and pageIndex, all ints and
     * always sent, and differ only in path and result type.
     */
    @GET("getArticleList")
    Observable<ArticleModule> getArticleList(
            @Query("shopId") int shopId,
            @Query("data") int data,
            @Query("pageIndex") int pageIndex);

    @GET("getAlbumList")
    Observable<AlbumModule> getAlbumList(
            @Query("shopId") int shopId,
            @Query("data") int data,
            @Query("pageIndex") int pageIndex);

    @GET("getVideoList")
    Observable<VideoModule> getVideoList(
            @Query("shopId") int shopId,
            @Query("data") int data,
            @Query("pageIndex") int pageIndex);

    @GET("getAppRefereeLocationList")
    Observable<RefereeLocationList> getAppRefereeLocationList(@Query("shopId") int shopId);

    @GET("getIsGiftSalePage")
    Observable<FreeGiftSalePage> getIsGiftSalePage(@Query("salePageId") int salePageId);

    @GET("getSalePagePrice")
    Observable<SalePagePrice> getSalePagePrice(@Query("salePageId") int salePageId);

    /**
     * The SKU request goes in the body rather than the query, and the reply is a top-level JSON
     * array mapped into ArrayList<SellingQty>.
     */
    @POST("getSellingQtyListNew")
    Observable<ArrayList<SellingQty>> getSellingQtyListNew(@Body SkuPostRawData skuPostRawData);

    /**
     * It handles nullable Double coordinates the same way as getLocationList, but is keyed by
     * shopId instead of AppID.
     */
    @GET("getLbsList")
    Observable<DONETLbsList> getLbsList(
            @Query("shopId") int shopId,
            @Query("geoX") Double geoX,
            @Query("geoY") Double geoY);

    @GET("getRewardPointList")
    Observable<RewardPointRoot> getRewardPointList(@Query("shopId") int shopId);

    @GET("checkRewardPointCode")
    Observable<ReturnCode> checkRewardPointCode(@Query("shopId") int shopId, @Query("checkCode") String checkCode);

    /**
     * Like traceSalePageList, it returns the body parsed as a bare Integer.
     */
    @GET("getFrontendCount")
    Observable<Integer> getFrontendCount(@Query("shopId") int shopId);

    /**
     * It is positioned by lastMessageId rather than the startIndex used by other list calls;
     * lastMessageId, maxCount and shopId are all ints and always sent.
     */
    @GET("getFrontendList")
    Observable<ArrayList<NotifyMessage>> getFrontendList(
            @Query("shopId") int shopId,
            @Query("lastMessageId") int lastMessageId,
            @Query("maxCount") int maxCount);

    @GET("getServiceMessageList")
    Observable<ArrayList<ServiceMessage>> getServiceMessageList(@Query("shopId") int shopId);

    @GET("getCrmMemberTier")
    Observable<CrmMemberTierData> getCrmMemberTier(@Query("shopId") int shopId);

    @GET("getCrmShopMemberCardInfo")
    Observable<CrmShopMemberCard> getCrmShopMemberCardInfo(@Query("shopId") int shopId);

    @GET("getEmailNotificationSetting")
    Observable<EmailNotification> getEmailNotificationSetting(@Query("shopId") int shopId);

    /**
     * It mixes both channels: shopId goes in the URL query, while the converter serialises
     * notificationData into the request body.
     */
    @POST("updateEmailNotificationSetting")
    Observable<UpdateEmailNotification> updateEmailNotificationSetting(
            @Query("shopId") int shopId,
            @Body EmailNotificationData notificationData);

    @GET("getShopInformation")
    Observable<ShopInformation> getShopInformation(
            @Query("shopId") int shopId,
            @Query("dock") String dock);

    /**
     * It returns the same PromotionDiscount type as the CDN getShopPromotionDiscountList call, but
     * is paged here by startIndex alone.
     */
    @GET("getListForCrmMemberTier")
    Observable<PromotionDiscount> getListForCrmMemberTier(
            @Query("shopId") int shopId,
            @Query("startIndex") int startIndex);

    @GET("getShippingStatusForUser")
    Observable<ShippingStatus> getShippingStatusForUser(@Query("shopId") int shopId);
}
