/*
 * Exposes the app's backend requests as static methods backed by one shared instance that holds
 * six service interfaces: web, second API, e-coupon, CDN, Facebook and login. init must run before
 * any request method, because every request reads the shared instance directly. setCdnService can
 * later swap only the CDN service. Each request method forwards its arguments to one service
 * method and composes the resulting rx Observable with a new ObservableSchedulerTransformer, so
 * the caller gets back an Observable it must subscribe to itself. Most methods that take a shop id
 * send the fixed value 329 instead; some forward the caller's id. A few methods build their
 * parameters first: the push registration encrypts and signs a JSON payload, and others flatten
 * lists into indexed keys or comma-joined ids.
 */
package com.torlanix.retrofit;

import com.torlanix.data.aes.CipherData;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.ServiceMessage;
import com.torlanix.data.model.activity.ActivityDetail;
import com.torlanix.data.model.activity.ActivityList;
import com.torlanix.data.model.apirequest.InfoModuleOfficialValues;
import com.torlanix.data.model.apirequest.RecommendSalePageListValue;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.appmain.Announcement;
import com.torlanix.data.model.category.SalePageListReturnCode;
import com.torlanix.data.model.category.ShopCategoryList;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberList;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;
import com.torlanix.data.model.fanpage.FBContainer;
import com.torlanix.data.model.fanpage.FBLogin;
import com.torlanix.data.model.infomodule.InfoModuleClientOfficial;
import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.infomodule.InfoModuleRecommandation;
import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail;
import com.torlanix.data.model.infomodule.albumlist.AlbumModule;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetail;
import com.torlanix.data.model.infomodule.articlelist.ArticleModule;
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetail;
import com.torlanix.data.model.infomodule.videolist.VideoModule;
import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;
import com.torlanix.data.model.locationwizard.LocationWizardBeaconInfoRoot;
import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;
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
import com.torlanix.data.model.notify.NotifyRegister;
import com.torlanix.data.model.notify.UpdateEmailNotification;
import com.torlanix.data.model.openapp.AppNotificationData;
import com.torlanix.data.model.openapp.AppProfile;
import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.data.model.php.PhpCouponTakeStatus;
import com.torlanix.data.model.php.PhpCouponUseStatus;
import com.torlanix.data.model.promotion.FreeGiftSalePage;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.promotion.PromotionListReturnCode;
import com.torlanix.data.model.promotion.basket.Basket;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.promotion.v2.PromoteSalePage;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.referee.LocationRefereeSetting;
import com.torlanix.data.model.referee.RefereeEmployeeList;
import com.torlanix.data.model.referee.RefereeInsert;
import com.torlanix.data.model.referee.RefereeLocationList;
import com.torlanix.data.model.reward.MemberRewardPointRoot;
import com.torlanix.data.model.reward.RewardPointDetailRoot;
import com.torlanix.data.model.reward.RewardPointRoot;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageListByIds;
import com.torlanix.data.model.salepage.SalePageMoreInfo;
import com.torlanix.data.model.salepage.SalePagePrice;
import com.torlanix.data.model.salepage.SalePageRealTimeDatum;
import com.torlanix.data.model.salepage.SellingQty;
import com.torlanix.data.model.salepage.SkuPostRawData;
import com.torlanix.data.model.search.SearchTerm;
import com.torlanix.data.model.search.ShopCategoryListBySearch;
import com.torlanix.data.model.search.ShopHotKeywordList;
import com.torlanix.data.model.search.ShopPayTypeAndShippingTypeList;
import com.torlanix.data.model.search.ShopSalePageBySearch;
import com.torlanix.data.model.shopapp.ShopContractSetting;
import com.torlanix.data.model.shopapp.ShopStatus;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.data.model.shopintroduction.ShopInformation;
import com.torlanix.data.model.shoppingcart.v4.LocationListForPickup;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.trace.TraceSalePageList;
import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.FacebookApiService;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.WebApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.common.AesCipher;
import app.common.ApiInitializer;
import app.common.ObservableSchedulerTransformer;

import retrofit2.http.Query;

import rx.Observable;

public class TorlaNixApiClient {

    /**
     * The services that the static methods forward to. Each one is null until init supplies it, so
     * a method whose service was given as null throws NullPointerException when it is called.
     */
    private WebApiService webApiService;
    private Api2Service api2Service;
    private CdnService cdnService;
    private FacebookApiService facebookApiService;
    private LoginApiService loginApiService;
    private ECouponService eCouponService;
    /**
     * The one shared object that every static method reads. It stays null until init runs, so
     * calling any request method or setCdnService before init throws NullPointerException.
     */
    private static TorlaNixApiClient instance;

    /**
     * Private, so the only instance is the one that init creates.
     */
    private TorlaNixApiClient() {
    }

    /**
     * Init rest api client
     */
    public static void init(WebApiService webApiService,
                            Api2Service api2Service,
                            ECouponService eCouponService,
                            CdnService cdnService,
                            FacebookApiService facebookApiService,
                            LoginApiService loginApiService) {

        // The object is created only on the first init. Later calls keep the same object and only
        // overwrite the six services below.
        if (instance == null) {
            instance = new TorlaNixApiClient();
        }
        // All six references are replaced together on every init. A repeat call that passes null
        // for one service therefore clears that service.
        instance.webApiService = webApiService;
        instance.api2Service = api2Service;
        instance.eCouponService = eCouponService;
        instance.cdnService = cdnService;
        instance.facebookApiService = facebookApiService;
        instance.loginApiService = loginApiService;
    }

    /**
     * Replaces only the CDN service and leaves the other five as init set them. It writes through
     * instance, so init must have run first.
     */
    public static void setCdnService(CdnService cdnService) {
        instance.cdnService = cdnService;
    }

    /**
     * A new guest session; the reply body is its auth cookie.
     */
    public static Observable<String> getGuestCookie() {
        // The web service receives the fixed 329 as its only argument.
        return instance.webApiService.getGuestCookie(329).compose(new ObservableSchedulerTransformer<>());
    }

    /**
     * App 推播訊息
     */
    public static Observable<AppNotificationData> getAppNotification() {
        // No arguments are sent from here. The request is the bare web service call, wrapped like
        // every other.
        return instance.webApiService.getAppNotification().compose(new ObservableSchedulerTransformer<>());
    }

    /**
     * The shopId parameter is not used. The settings are always requested for 329.
     */
    public static Observable<AppProfile> getAppSettings(int shopId) {
        return instance.webApiService.getAppSettings(329)
                .compose(new ObservableSchedulerTransformer<>());
    }

    /**
     * cartMode is forwarded as given, and 329 takes the place of shopId. The cart comes back as a
     * raw String rather than a parsed model.
     */
    public static Observable<String> getShoppingCart(int shopId, String cartMode) {
        return instance.webApiService.getShoppingCart(329, cartMode).compose(new ObservableSchedulerTransformer<>());
    }

    /**
     * The caller builds data, and it passes through unchanged as the only argument. Nothing here
     * checks or encodes it.
     */
    public static Observable<ReturnCode> updateShoppingCartQty(String data) {
        return instance.webApiService.updateShoppingCartQty(data).compose(new ObservableSchedulerTransformer<>());
    }

    /**
     * Both ids are turned into decimal strings before forwarding; for example, 1024 becomes
     * "1024".
     */
    public static Observable<String> getTraceSalePageInsertItem(int salePageId, int salePageSkuId) {
        return instance.webApiService.getTraceSalePageInsertItem(String.valueOf(salePageId), String.valueOf(salePageSkuId)).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<String> getShoppingCartRemoveItem(int salePageSKUId, int salePageId, int shoppingCartType, int qty) {
        // The four ints are forwarded unchanged and in the same order. The reply is an unparsed
        // String.
        return instance.webApiService.getShoppingCartRemoveItem(salePageSKUId, salePageId, shoppingCartType, qty).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<String> getShoppingCartItemCount(int ShoppingCartType) {
        // The cart type goes out as its decimal string, so 2 is sent as "2".
        return instance.webApiService.getShoppingCartItemCount(String.valueOf(ShoppingCartType)).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<String> calculateShoppingCart(String skuList, String voucherCode) {
        // skuList and voucherCode are forwarded unchanged, and the result arrives as a raw String.
        // getBasketListAfterCalculate takes the same two kinds of argument but returns a parsed
        // Basket.
        return instance.webApiService.calculateShoppingCart(skuList, voucherCode).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ReturnCode> requestPayProcess(String reverseInfo) {
        // reverseInfo is passed through untouched as the only argument.
        return instance.webApiService.requestPayProcess(reverseInfo).compose(new ObservableSchedulerTransformer<>());
    }


    /**
     * 註冊通知
     */
    public static Observable<ReturnCode> getNotifyRegisterRequest(String udid, int shopId, String registerToken) {
        // The shop id is fixed at 329 and the platform at "Android". shopId is not put into
        // the request.
        NotifyRegister notifyRegister = new NotifyRegister();
        // The device id and the push token come from the arguments. Both are serialized into the
        // encrypted payload below, not sent as separate parameters.
        notifyRegister.UDID = udid;
        notifyRegister.ShopID = 329;
        notifyRegister.platformID = "Android";
        notifyRegister.token = registerToken;

        // The JSON is produced by the shared Gson held by ApiInitializer, so the field names on
        // the wire follow that Gson's configuration.
        String json = ApiInitializer.gson.toJson(notifyRegister);

        // This CipherData serves only as a holder for the three values. Its field names do not
        // match their contents, as the map below shows.
        CipherData cipherData = new CipherData();

        // Seconds since the epoch plus 8*60*60 = 28800, a shift of eight hours. For example,
        // 1,000,000,000,000 ms becomes 1,000,000,000 s, which is sent as "1000028800".
        String timeStamp = Long.toString(System.currentTimeMillis() / 1000 + 8 * 60 * 60);
        // The cipher is read from the server config on every call rather than cached in this
        // class.
        AesCipher aesCipher = ApiInitializer.getServerConfig().aesCipher;
        // The JSON must be encrypted before signing, because the signature below is computed over
        // both the timestamp and this ciphertext.
        cipherData.secretKey = aesCipher.encrypt(json);
        cipherData.cipherText = timeStamp;
        // sign takes the timestamp and the ciphertext, so the signature holds only for exactly
        // these two strings. If either one changes after this line, the signature must be computed
        // again.
        cipherData.initVector = aesCipher.sign(timeStamp, cipherData.secretKey);

        // Sent keys and their sources: timeStamp takes cipherText (the shifted time), cipherText
        // takes secretKey (the encrypted JSON), and signature takes initVector.
        HashMap<String, String> params = new HashMap<>();
        params.put("timeStamp", cipherData.cipherText);
        params.put("cipherText", cipherData.secretKey);
        params.put("signature", cipherData.initVector);

        return instance.webApiService.getNotifyRegisterRequest(params).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ReturnCode> getNotifyUpdateTokenRequest(String udid, String registerToken) {
        // Only udid and the new token are sent. This request is not encrypted or signed, unlike
        // the registration above.
        return instance.webApiService.getNotifyUpdateTokenRequest(udid, registerToken).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<String> getMemberECouponListByUsingDateTime(int page) {
        // The page number goes to the e-coupon service unchanged.
        return instance.eCouponService.getMemberECouponListByUsingDateTime(page).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<PromotionListReturnCode> getPromotionList(int shopId, int filterLevel) {
        // Served by the CDN service. filterLevel is forwarded, while 329 replaces shopId.
        return instance.cdnService.getPromotionList(329, filterLevel).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<PromotionDetail> getPromotionDetailList(int promotionId, Integer startIndex, Integer maxCount) {
        // startIndex and maxCount are boxed Integer values, so a caller may pass null, and that
        // null is handed to the service as is.
        return instance.webApiService.getPromotionDetailList(promotionId, startIndex, maxCount).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LocationListForPickup> getShoppingCartLocationList(int shopId, int startIndex,
        int maxCount) {
        // Of the paging arguments only startIndex is forwarded. shopId becomes 329, maxCount is
        // replaced by 50 whatever the caller asks, and a fourth argument is fixed to the empty
        // string.
        return instance.webApiService.getShoppingCartLocationList(329, startIndex, 50, "")
            .compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<VipMemberDataRoot> getVipInfo(int shopId, boolean withUserCountry) {
        // withUserCountry is forwarded as given; shopId is replaced by 329.
        return instance.webApiService.getVipInfo(329, withUserCountry).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ShopHotKeywordList> getShopHotKeywordList(int top, int shopId) {
        // Neither argument reaches the service. The call always sends 329 and 12, whatever top and
        // shopId are.
        return instance.webApiService.getShopHotKeywordList(329, 12).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ArrayList<SearchTerm>> getShopSalePageTermListByKeyword(String keyword, int shopId) {
        // The keyword is forwarded unchanged, and 329 is sent in place of shopId.
        return instance.webApiService.getShopSalePageTermListByKeyword(keyword, 329).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ShopPayTypeAndShippingTypeList> getShopPayTypeAndShippingTypeList(int shopId, String searchTerms) {
        // searchTerms is forwarded as given, next to the fixed 329.
        return instance.webApiService.getShopPayTypeAndShippingTypeList(329, searchTerms).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ShopSalePageBySearch> getShopSalePageBySearch(int categories,
        String keyword,
        String payIds, int maxCount, int startIndex, boolean isOfficial,
        String leadingCategory, String geoX, String geoY, String gcif,
        String orderBy, double score, boolean isBenefitOnly) {
        // All thirteen arguments are forwarded unchanged and in the same order. This search takes
        // no shop id at all.
        return instance.webApiService.getShopSalePageBySearch(categories, keyword, payIds, maxCount, startIndex, isOfficial, leadingCategory, geoX, geoY, gcif, orderBy, score, isBenefitOnly).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ShopCategoryListBySearch> getShopCategoryListBySearch(int categories, String searchTerms,
        String payIds, String shippingTypes, String geoX, String geoY,
        double score, boolean isBenefitOnly) {
        // The eight filters are forwarded one to one in declared order. As in the sale-page
        // search, no shop id is involved.
        return instance.webApiService
                .getShopCategoryListBySearch(categories, searchTerms, payIds, shippingTypes, geoX, geoY, score, isBenefitOnly)
                .compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<PromotionDiscount> getShopPromotionDiscountList(int shopId, String salePageId, int startIndex, int maxCount, String cartMode) {
        // Served by the CDN service. salePageId is a String here and is forwarded as is, together
        // with the paging values and cartMode.
        return instance.cdnService.getShopPromotionDiscountList(329, salePageId, startIndex, maxCount, cartMode).compose(new ObservableSchedulerTransformer<>());
    }


    public static Observable<PromotionV2Detail> getPromotionDetailV2(int promotionId) {
        // A CDN lookup keyed only by the promotion id.
        return instance.cdnService.getPromotionDetailV2(promotionId)
                .compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<PromoteSalePage> getPromoteSalePageList(int shopId, int campaignId, int sortByType, int tagId, int maxCount) {
        // campaignId, sortByType and tagId are forwarded. maxCount is ignored and 100 is always
        // requested.
        return instance.cdnService.getPromoteSalePageList(329, campaignId, sortByType, tagId, 100).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<SalePage> getSalePage(int id) {
        // A CDN lookup by sale page id, with no shop id.
        return instance.cdnService.getSalePage(id).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<Basket> getBasketListAfterCalculate(String sShoppingCartSKULargeTable, String voucherCode) {
        // Takes the same cart table and voucher pair as calculateShoppingCart but returns a parsed
        // Basket instead of a raw String.
        return instance.webApiService.getBasketListAfterCalculate(sShoppingCartSKULargeTable, voucherCode).compose(new ObservableSchedulerTransformer<>());
    }


    public static Observable<ReturnCode> getAddToShoppingCart(int addOrUpdateType, long salePageSKUId, long salePageId, int shoppingCartType) {
        // The ids are long values here, while most other calls pass ids as int.
        return instance.webApiService.getAddToShoppingCart(addOrUpdateType, salePageSKUId, salePageId, shoppingCartType).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ArrayList<LayoutTemplateCodeAndData>> getShopAllHomeLayoutTemplate(int shopId) {
        // Requests every home layout template for 329 from the CDN service; shopId is not used.
        return instance.cdnService.getShopAllHomeLayoutTemplate(329).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ArrayList<InfoModuleItemOfficial>> getInfoModuleOfficial(InfoModuleOfficialValues infoModuleOfficialValues) {
        // A LinkedHashMap keeps insertion order, so the entries iterate grouped by index. For two
        // clients the keys run infos[0].InfoModuleId, infos[0].InfoModuleType, infos[0].Order,
        // infos[1].InfoModuleId and so on.
        Map<String, String> params = new LinkedHashMap<>();

        // The size is read once before the loop. An empty client list sends no infos entries, and
        // a null list throws NullPointerException.
        for (int i = 0, count = infoModuleOfficialValues.infoModuleClients.size();
             i < count; i++) {
            InfoModuleClientOfficial infoModuleClient = infoModuleOfficialValues.infoModuleClients.get(i);
            params.put("infos[" + i + "].InfoModuleId", infoModuleClient.InfoModuleId);
            params.put("infos[" + i + "].InfoModuleType", infoModuleClient.InfoModuleType);
            // Order is converted with String.valueOf. The two fields above are put directly, which
            // the Map<String, String> type requires to be Strings.
            params.put("infos[" + i + "].Order", String.valueOf(infoModuleClient.Order));
        }

        // The shop id comes from the values object rather than being fixed at 329.
        return instance.cdnService.getInfoModuleOfficial(infoModuleOfficialValues.shopId, params).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<SaleRanking> getHotSaleRanking(int shopId, final int cid, String cartMode) {
        // cid and cartMode are forwarded, and 329 replaces shopId.
        return instance.webApiService.getHotSaleRanking(329, cid, cartMode).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<RecommendSalePageListReturnCode> getRecommendSalePageList(RecommendSalePageListValue recommendSalePageListValue) {
        Map<String, String> params = new LinkedHashMap<>();
        // Each category id becomes an indexed key holding its toString value. For example, ids 5
        // and 7 give cidList[0]=5 and cidList[1]=7. A null element throws NullPointerException.
        for (int i = 0, count = recommendSalePageListValue.cidList.size(); i < count; i++) {
            params.put("cidList[" + i + "]", recommendSalePageListValue.cidList.get(i).toString());
        }
        params.put("maxCount", String.valueOf(recommendSalePageListValue.maxCount));
        // orderby is lowercased before sending, so "Sales" and "sales" produce the same request. A
        // null orderby throws NullPointerException here.
        params.put("orderBy", String.valueOf(recommendSalePageListValue.orderby.toLowerCase()));
        params.put("startIndex", String.valueOf(recommendSalePageListValue.startIndex));
        // As with the info modules, the shop id is taken from the values object, and the map
        // carries the paging and ordering keys built above.
        return instance.cdnService.getRecommendSalePageList(recommendSalePageListValue.shopId, params).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ArrayList<LayoutTemplateData>> getLayoutTemplateData(int shopId, String type) {
        // type is appended to a fixed prefix. For example, "abc" requests "MobileHome_abc", and a
        // null type yields "MobileHome_null".
        return instance.cdnService.getLayoutTemplateData(329, "MobileHome_" + type)
            .compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<SalePageListReturnCode> getSalePageListByShopCategory(int shopId, int startIndex, int maxCount, String cid, int sortOrder, boolean desc) {
        // Paging, category and sort values are forwarded unchanged; only shopId is replaced by
        // 329.
        return instance.cdnService.getSalePageListByShopCategory(329, startIndex, maxCount, cid, sortOrder, desc).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<InfoModuleRecommandation> getInfoModuleRecommandation(int shopId) {
        // shopId is not forwarded; the recommendation is fetched for 329.
        return instance.webApiService.getInfoModuleRecommandation(329).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<FBLogin> getFBToken(String appId, String appSecret) {
        // The third argument is fixed to "client_credentials", the OAuth grant that trades an app
        // id and secret for an app access token.
        return instance.facebookApiService.getFBToken(appId, appSecret, "client_credentials").compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<FBContainer> getFBData(String fanpage, String fields) {
        // fanpage and fields go to the Graph service unchanged. The reply is parsed into
        // FBContainer.
        return instance.facebookApiService.getFBData(fanpage, fields).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<String> getFBPhotos(String id, String accessToken) {
        // The photo listing comes back as an unparsed String, so the caller does the parsing.
        return instance.facebookApiService.getFBPhotos(id, accessToken).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ShopShipping> getShopShipping(int shopId, String loc) {
        // loc is forwarded, and 329 stands in for shopId.
        return instance.webApiService.getShopShipping(329, loc).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<CityAreaListRoot> getCityAreaList(int cityGroupId) {
        // The city group id is the only argument, and it is forwarded unchanged.
        return instance.webApiService.getCityAreaList(cityGroupId).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LocationListRoot> getLocationList(int AppID, Double geoX, Double geoY) {
        // These location calls take an app id rather than a shop id and forward it as given. The
        // coordinates are boxed Double values, so a caller may pass null.
        return instance.webApiService.getLocationList(AppID, geoX, geoY).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LocationListByCityRoot> getLocationListByArea(int AppID, int CityID, int AreaID, int shippingType) {
        // All four ids are forwarded unchanged and in order.
        return instance.webApiService.getLocationListByArea(AppID, CityID, AreaID, shippingType).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LocationListByCityRoot> getOverseaLocationList(int AppId, int Page, int GeocodeId) {
        // The app id, page and geocode id pass through unchanged.
        return instance.webApiService.getOverseaLocationList(AppId, Page, GeocodeId).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LocationListByCityRoot> getLocationListByCity(int AppID, int CityID, int Page, int geocodeId) {
        // Forwards the app id, city, page and geocode id in the given order.
        return instance.webApiService.getLocationListByCity(AppID, CityID, Page, geocodeId).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ShopIntroduction> getShopIntroduction(int shopId) {
        // Served by the CDN service for 329; shopId is not used.
        return instance.cdnService.getShopIntroduction(329).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<NotifyProfileReturnCode> getAllAppPhshProfileDataV2(String udid) {
        // Returns the device's push profiles. setAPPPushProfileDataV2 takes this same return type
        // back.
        return instance.webApiService.getAllAppPhshProfileDataV2(udid)
            .compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ReturnCode> setAPPPushProfileDataV2(NotifyProfileReturnCode notifyProfileReturnCode) {

        NotifyProfileInputData notifyProfileInputData = new NotifyProfileInputData();
        // Only the profile list from the returned Data is copied into the request. A null Data
        // throws NullPointerException.
        notifyProfileInputData.appPushProfileDataEntites = notifyProfileReturnCode.Data.APPPushProfileList;

        return instance.webApiService.setAPPPushProfileDataV2(notifyProfileInputData)
            .compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<Announcement> getAppAnnouncementList(int shopId, String lastClickTime,
                                                                  String lastLocalUrlPosition,
                                                                  String platform) {

        // The platform string is prefixed with "Android_"; for example, "abc" is sent as
        // "Android_abc". The two position strings are forwarded unchanged.
        return instance.cdnService.getAppAnnouncementList(329,
                lastClickTime,
                lastLocalUrlPosition,
                "Android_" + platform)
                .compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ShopStatus> checkAppIsEnable(int shopId, String version) {
        // version is forwarded as given, with 329 in place of shopId.
        return instance.webApiService.checkAppIsEnable(329, version).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<Integer> traceSalePageList(int shopId) {
        // The reply is a bare Integer, not a model object.
        return instance.webApiService.traceSalePageList(329).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ActivityList> getActivityList(int shopId) {
        // Without paging or filter arguments, this overload sends only the fixed 329.
        return instance.webApiService.getActivityList(329).compose(new ObservableSchedulerTransformer<>());
    }

    /**
     * One page of the shop's activities of listType (an ActivityListType name); filter "All" takes
     * every kind.
     */
    public static Observable<ActivityList> getActivityList(int shopId, String listType, int startIndex, int maxCount, String filter) {
        // startIndex, maxCount and filter pass through unchanged. shopId is replaced by 329, as in
        // the short overload.
        return instance.webApiService.getActivityList(329, listType, startIndex, maxCount, filter).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ShopCategoryList> getShopCategoryList(int shopId) {
        // Category tree from the CDN service for 329.
        return instance.cdnService.getShopCategoryList(329).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LocationRefereeSetting> getAppRefereeProfile(int shopId) {
        // The referee settings are requested for 329; the argument is not used.
        return instance.webApiService.getAppRefereeProfile(329).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<PhpCouponList> couponList(int shopId) {
        // Unlike most calls, shopId is forwarded as given, here to the second API service.
        return instance.api2Service.couponList(shopId).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<SalePageRealTimeDatum> getSalePageRealTimeData(int id) {
        // Live data for one sale page, keyed only by its id.
        return instance.webApiService.getSalePageRealTimeData(id).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<SalePageHotList> getSalePageHotListByShopCategoryId(int shopId, String shopCategoryId, int maxCount) {
        // The caller's shopId is forwarded to the CDN service unchanged, along with the category
        // id and count.
        return instance.cdnService.getSalePageHotListByShopCategoryId(shopId, shopCategoryId, maxCount).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<SalePageMoreInfo> getSalePageMoreInfo(int id) {
        // A CDN lookup by sale page id.
        return instance.cdnService.getSalePageMoreInfo(id).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<SalePageListByIds> getSalepageDataByIds(ArrayList<Integer> items) {
        // ArrayList.toString gives "[12, 34, 56]". The regex removes whitespace and both brackets,
        // leaving "12,34,56". An empty list sends the empty string, and a null element appears as
        // "null".
        return instance.webApiService.getSalepageDataByIds(items.toString().replaceAll("[\\s\\[\\]]", "")).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<RewardPointDetailRoot> getRewardPointDetail(int UserRewardPointsLogId) {
        // The log id is the only argument.
        return instance.webApiService.getRewardPointDetail(UserRewardPointsLogId).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<MemberRewardPointRoot> getMemberRewardPoint(int RewardPointsSettingId) {
        // The reward setting id is the only argument.
        return instance.webApiService.getMemberRewardPoint(RewardPointsSettingId).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LoginReturnCode> createFacebookMemberRegisterRequest(String name, String fbToken, int shopId) {
        // shopId is forwarded as given, as in the other calls to the login service.
        return instance.loginApiService.createFacebookMemberRegisterRequest(name, fbToken, shopId).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LoginReturnCode> createTorlaNixMemberRegisterRequest(String account, int shopId) {
        // account and shopId are forwarded unchanged.
        return instance.loginApiService.createTorlaNixMemberRegisterRequest(account, shopId).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LoginReturnCode> getFacebookMemberRegisterStatus(String accessToken, int shopId) {
        // The access token and the caller's shopId pass through.
        return instance.loginApiService.getFacebookMemberRegisterStatus(accessToken, shopId).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LoginReturnCode> getTorlaNixMemberRegisterStatus(String account, int shopId) {
        // account and the caller's shopId are forwarded unchanged.
        return instance.loginApiService.getTorlaNixMemberRegisterStatus(account, shopId).compose(new ObservableSchedulerTransformer<>());
    }
    public static Observable<LoginReturnCode> loginFacebookMember(@Query("token") String accessToken,
                                                                  @Query("shopId") final int shopId,
                                                                  @Query("source") String fanyingId,
                                                                  @Query("device") String os,
                                                                  @Query("appVer") String versionName) {
        // All five values are forwarded in their declared order, including the caller's shopId.
        return instance.loginApiService.loginFacebookMember(accessToken, shopId, fanyingId, os, versionName).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<String> mergeMemberFavorites() {
        // No arguments; the web service call is wrapped as is.
        return instance.webApiService.mergeMemberFavorites().compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<TraceSalePageList> getDataList(int shopId) {
        // shopId is not used; 329 is sent instead.
        return instance.webApiService.getDataList(329).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LoginThirdPartyReturnCode> getThirdpartyMemberRegisterStatus(@Query("loginId") String loginId,
                                                                                          @Query("password") String pwd,
                                                                                          @Query("shopId") int shopId) {
        // loginId, password and the caller's shopId are forwarded unchanged.
        return instance.loginApiService.getThirdpartyMemberRegisterStatus(loginId, pwd, shopId).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ReturnCode> createThirdpartyMemberRegisterRequest(@Query("authSessionToken") String authSessionToken,
                                                                               @Query("cellPhone") String cellPhone,
                                                                               @Query("shopId") int shopId) {
        // The session token, phone and the caller's shopId pass through.
        return instance.loginApiService.createThirdpartyMemberRegisterRequest(authSessionToken, cellPhone, shopId).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LoginReturnCode> createTorlaNixMemberResetPasswordRequest(String cellPhone, int shopId) {
        // cellPhone and the caller's shopId are forwarded as given.
        return instance.loginApiService.createTorlaNixMemberResetPasswordRequest(cellPhone, shopId).compose(new ObservableSchedulerTransformer<>());
    }
    public static Observable<LoginReturnCode> loginTorlaNixMember(@Query("cellPhone") String cellPhone,
                                                                @Query("password") String pass,
                                                                @Query("shopId") final int shopId,
                                                                @Query("source") String fanyingId,
                                                                @Query("device") String os,
                                                                @Query("appVer") String versionName) {
        // The service takes shopId before the password, so pass and shopId change places relative
        // to this method's own parameter list. shopId itself is forwarded unchanged.
        return instance.loginApiService.loginTorlaNixMember(cellPhone, shopId, pass, fanyingId, os, versionName).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LoginReturnCode> getPhoneDialVerifyStatus(String phoneNo) {
        // The phone number is the only argument.
        return instance.loginApiService.getPhoneDialVerifyStatus(phoneNo).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ThirdPartyAuthInfoRoot> getShopThirdpartyAuthInfo(int shopId, String os) {
        // os is forwarded, but 329 replaces shopId, unlike the earlier login calls.
        return instance.loginApiService.getShopThirdpartyAuthInfo(329, os).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<VipMemberBenefitsModel> getVipMemberBenefits(int shopId) {
        // The benefits are requested for 329; the argument is not used.
        return instance.webApiService.getVipMemberBenefits(329).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LoginThirdPartyReturnCode> getThirdpartyMemberRegisterStatusWithToken(int shopId, String authSessionToken) {
        // 329 goes first and the session token second; the shopId argument is not used.
        return instance.loginApiService.getThirdpartyMemberRegisterStatusWithToken(329, authSessionToken).compose(new ObservableSchedulerTransformer<>());
    }
    public static Observable<LoginReturnCode> loginThirdpartyMember(String cellPhone, int shopId, String pass, String os, String versionName) {
        // The phone, password, os and version are forwarded in order, with 329 in the shop slot.
        return instance.loginApiService.loginThirdpartyMember(cellPhone, 329, pass, os, versionName).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LoginReturnCode> resendVerifyCode(String phoneDialKey, int shopId, String os, String resetPworflag) {
        // 329 replaces shopId, and the other three strings are forwarded in their given order.
        return instance.loginApiService.resendVerifyCode(phoneDialKey, 329, os, resetPworflag).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LoginReturnCode> confirmFacebookMemberVerifyCode(String verifyCode, int shopId, String os, String resetPworflag, String phoneDialKey, String name, String pass) {
        // Seven values go out in the declared order, with 329 in the second position in place of
        // shopId.
        return instance.loginApiService.confirmFacebookMemberVerifyCode(verifyCode, 329, os, resetPworflag, phoneDialKey, name, pass).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LoginReturnCode> confirmFacebookMemberPhoneDialVerify(String verifyCode, int shopId, String os, String resetPworflag, String phoneDialKey, String name) {
        // Same order as the code confirmation above, without the password, and with 329 replacing
        // shopId.
        return instance.loginApiService.confirmFacebookMemberPhoneDialVerify(verifyCode, 329, os, resetPworflag, phoneDialKey, name).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LoginReturnCode> confirmTorlaNixMemberVerifyCode(String verifyCode, int shopId, String os, String phoneDialKey) {
        // The code, os and key are forwarded around the fixed 329.
        return instance.loginApiService.confirmTorlaNixMemberVerifyCode(verifyCode, 329, os, phoneDialKey).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LoginReturnCode> confirmTorlaNixMemberPhoneDialVerify(String phoneDialKey, int shopId, String os) {
        // phoneDialKey and os pass through, and 329 stands in for shopId.
        return instance.loginApiService.confirmTorlaNixMemberPhoneDialVerify(phoneDialKey, 329, os).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LoginReturnCode> confirmThirdpartyMemberVerifyCode(String verifyCode, int shopId, String os, String resetPworflag, String phoneDialKey, String name, String pass) {
        // Seven values in the declared order, with 329 in place of shopId.
        return instance.loginApiService.confirmThirdpartyMemberVerifyCode(verifyCode, 329, os, resetPworflag, phoneDialKey, name, pass).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LoginReturnCode> confirmThirdpartyMemberPhoneDialVerify(String verifyCode, int shopId, String os, String resetPworflag, String phoneDialKey, String name) {
        // As the previous call without the password, and with 329 for the shop.
        return instance.loginApiService.confirmThirdpartyMemberPhoneDialVerify(verifyCode, 329, os, resetPworflag, phoneDialKey, name).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LoginReturnCode> finishTorlaNixMemberResetPassword(String verifyCode, int shopId, String os, String resetPworflag, String phoneDialKey, String pass) {
        // Six values in the declared order, with 329 replacing shopId.
        return instance.loginApiService.finishTorlaNixMemberResetPassword(verifyCode, 329, os, resetPworflag, phoneDialKey, pass).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LoginReturnCode> finishTorlaNixMemberRegister(String verifyCode, int shopId, String os, String resetPworflag, String phoneDialKey, String pass) {
        // The same argument layout as the reset above, sent to the register endpoint.
        return instance.loginApiService.finishTorlaNixMemberRegister(verifyCode, 329, os, resetPworflag, phoneDialKey, pass).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<RefereeEmployeeList> getLocationEmployeeList(int shopId, int locationId) {
        // locationId is forwarded, and 329 replaces shopId.
        return instance.webApiService.getLocationEmployeeList(329, locationId).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<RefereeInsert> insertAppReferee(String value, int shopId, int locationId, Integer isOffline, boolean isUpdate) {
        // isOffline is a boxed Integer and may be null. value, locationId and isUpdate pass
        // through around the fixed 329.
        return instance.webApiService.insertAppReferee(value, 329, locationId, isOffline, isUpdate).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ECouponMemberList> getMemberECouponList(int shopId) {
        // The member coupon list is requested for 329 from the e-coupon service.
        return instance.eCouponService.getMemberECouponList(329).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ECouponIncludeDetail> getECouponDetail(@Query("id") int iECouponIsSuingId) {

        // The issuing id is the only value sent.
        return instance.eCouponService.getECouponDetail(iECouponIsSuingId).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ECouponStatusList> getMemberECouponStatusList(String category, String status) {
        // category and status are forwarded as given.
        return instance.eCouponService.getMemberECouponStatusList(category, status).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ReturnCode> setMemberECouponByECouponId(int eCouponId, String accessCode) {
        // The coupon id and access code pass through unchanged.
        return instance.eCouponService.setMemberECouponByECouponId(eCouponId, accessCode).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ReturnCode> setMemberFirstDownloadECouponByECouponId(int modeId, String symbol) {
        // modeId and symbol are forwarded unchanged.
        return instance.eCouponService.setMemberFirstDownloadECouponByECouponId(modeId, symbol).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LocationWizardMemberInfoRoot> getMemberInfo() {
        // No arguments; the member is not identified by any parameter here.
        return instance.webApiService.getMemberInfo().compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LocationWizardBeaconInfoRoot> addLocationMemberRequest(String nameOrigin, String emailOrigin, String cellPhoneOrigin, String addressCityOrigin, String addressOrigin, String birthdayOrigin, int locationId, int skipUserMap) {
        // All eight values are forwarded unchanged and in the same order.
        return instance.webApiService.addLocationMemberRequest(nameOrigin, emailOrigin, cellPhoneOrigin, addressCityOrigin, addressOrigin, birthdayOrigin, locationId, skipUserMap).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ActivityDetail> getActivityDetail(int shopId, int dataId) {
        // The caller's shopId is forwarded together with dataId, unlike the activity list calls,
        // which send 329.
        return instance.webApiService.getActivityDetail(shopId, dataId).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<String> deleteItem(int shopId, int itemId) {
        // shopId and itemId are both forwarded as given.
        return instance.webApiService.deleteItem(shopId, itemId).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<InfoModuleArticleDetail> getArticleDetail(int articleId) {
        // The article is looked up by id alone.
        return instance.webApiService.getArticleDetail(articleId).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<InfoModuleAlbumDetail> getAlbumDetail(int albumId) {
        // The album is looked up by id alone.
        return instance.webApiService.getAlbumDetail(albumId).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<InfoModuleVideoDetail> getVideoDetail(int videoId) {
        // The video is looked up by id alone.
        return instance.webApiService.getVideoDetail(videoId).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ReturnCode> bindingShopLocationVIPMember(VipMemberPostData vipData) {
        // Takes the same VipMemberPostData as registerVIPMember and insertOrUpdateVIPMember, each
        // sent to its own web service method.
        return instance.webApiService.bindingShopLocationVIPMember(vipData).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<PhpCouponList> couponDetail(int couponId) {
        // The reply uses the same PhpCouponList type as couponList.
        return instance.api2Service.couponDetail(couponId).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<PhpCouponTakeStatus> takeCoupon(int couponId) {
        // The coupon id is the only argument to the second API service.
        return instance.api2Service.takeCoupon(couponId).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<PhpCouponUseStatus> useCoupon(int couponId, Double latModel, Double lngModel) {
        // The coordinates are boxed Double values and are forwarded as given, including null.
        return instance.api2Service.useCoupon(couponId, latModel, lngModel).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ReturnCode> setMemberECouponByCode(int includeCanUseECoupon, String category, String status) {
        // includeCanUseECoupon is not forwarded. Its slot carries 329, followed by category and
        // status.
        return instance.eCouponService.setMemberECouponByCode(329, category, status).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<VipMemberItemData> getVIPMemberItem(int data, long itemId, final int requestCount, String amount) {
        // data is not forwarded. 329 goes first, then itemId, requestCount and amount, and a final
        // true is always added.
        return instance.webApiService.getVIPMemberItem(329, itemId, requestCount, amount, true).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ThirdPartyTradeOrderRoot> getThirdPartyTradesOrderConfiguration(int shopId) {
        // The configuration is requested for 329.
        return instance.webApiService.getThirdPartyTradesOrderConfiguration(329).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<PresentStatus> getNonVIPOpenCardPresentStatus(int shopId, String cellPhone) {
        // cellPhone is forwarded, and 329 replaces shopId.
        return instance.webApiService.getNonVIPOpenCardPresentStatus(329, cellPhone).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<PresentStatus> getOpenCardPresentStatus(int shopId, String cellPhone) {
        // Same arguments as the non-VIP check above, sent to a separate web service method.
        return instance.webApiService.getOpenCardPresentStatus(329, cellPhone).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<PresentStatus> getBirthdayPresentStatus(int shopId, String os) {
        // os is forwarded with the fixed 329.
        return instance.webApiService.getBirthdayPresentStatus(329, os).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<LoginReturnCode> changeTorlaNixMemberPassword(String oldPassword, String newPassword, int shopId) {
        // Both passwords are forwarded, and 329 replaces shopId.
        return instance.loginApiService.changeTorlaNixMemberPassword(oldPassword, newPassword, 329).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<VipShopInfo> getVipShopInfo(int shopId) {
        // The shop info is requested for 329.
        return instance.webApiService.getVipShopInfo(329).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ReturnCode> registerVIPMember(VipMemberPostData vipData) {
        // The post data is passed through unchanged.
        return instance.webApiService.registerVIPMember(vipData).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ReturnCode> insertOrUpdateVIPMember(VipMemberPostData vipData) {
        // The post data goes to the insert-or-update endpoint unchanged.
        return instance.webApiService.insertOrUpdateVIPMember(vipData).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ArticleModule> getArticleList(int shopId, int moduleId, int pageIndex) {
        // moduleId and pageIndex are forwarded with 329 as the shop.
        return instance.webApiService.getArticleList(329, moduleId, pageIndex).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<AlbumModule> getAlbumList(int shopId, int moduleId, int pageIndex) {
        // Same layout as the article list, for albums.
        return instance.webApiService.getAlbumList(329, moduleId, pageIndex).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<VideoModule> getVideoList(int shopId, int moduleId, int pageIndex) {
        // Same layout as the article list, for videos.
        return instance.webApiService.getVideoList(329, moduleId, pageIndex).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<RefereeLocationList> getAppRefereeLocationList(int shopId) {
        // The location list is requested for 329.
        return instance.webApiService.getAppRefereeLocationList(329).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<FreeGiftSalePage> getIsGiftSalePage(int salePageId) {
        // The sale page id is the only value sent.
        return instance.webApiService.getIsGiftSalePage(salePageId).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<SalePagePrice> getSalePagePrice(int salePageId) {
        // Price lookup keyed only by the sale page id.
        return instance.webApiService.getSalePagePrice(salePageId).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ArrayList<SellingQty>> getSellingQtyListNew(ArrayList<Integer> items) {
        // The ids are flattened as in getSalepageDataByIds: [3, 4] becomes "3,4". The resulting
        // string is wrapped in SkuPostRawData before sending.
        SkuPostRawData skuPostRawData = new SkuPostRawData(items.toString().replaceAll("[\\s\\[\\]]", ""));
        return instance.webApiService.getSellingQtyListNew(skuPostRawData).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<DONETLbsList> getLbsList(int salePageId, Double geoX, Double geoY) {
        // salePageId is not sent. The first value is 329, and the two coordinates follow.
        return instance.webApiService.getLbsList(329, geoX, geoY).compose(new ObservableSchedulerTransformer<>());
    }
    public static Observable<ECouponShopECouponList> getECouponListWithoutCode(int shopId) {
        // The coupons are requested for 329.
        return instance.eCouponService.getECouponListWithoutCode(329).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<RewardPointRoot> getRewardPointList(int orderBy) {
        // orderBy is not forwarded; only 329 is sent.
        return instance.webApiService.getRewardPointList(329).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ReturnCode> checkRewardPointCode(String checkCode) {
        // checkCode is forwarded, and 329 stands in for the shop.
        return instance.webApiService.checkRewardPointCode(329, checkCode).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<Integer> getFrontendCount(int shopId) {
        // The reply is a bare Integer for 329.
        return instance.webApiService.getFrontendCount(329).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ArrayList<NotifyMessage>> getFrontendList(int typeId, int lastMessageId, int maxCount) {
        // typeId and lastMessageId are not forwarded. 329 and 0 go first, and only maxCount comes
        // from the arguments.
        return instance.webApiService.getFrontendList(329, 0, maxCount).compose(new ObservableSchedulerTransformer<>());
    }

    /**
     * The signed-in member's messages to the customer service; the server knows the member by the
     * uAUTH cookie.
     */
    public static Observable<ArrayList<ServiceMessage>> getServiceMessageList(int shopId) {
        // shopId is not forwarded; 329 is sent.
        return instance.webApiService.getServiceMessageList(329).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<PhpCouponUseStatus> getCouponSerialNumber(int serialNumber) {
        // The serial number is forwarded as an int, to the second API service.
        return instance.api2Service.getCouponSerialNumber(serialNumber).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<PhpCouponList> getMyCoupon(int status) {
        // status is the only argument.
        return instance.api2Service.getMyCoupon(status).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<CrmMemberTierData> getCrmMemberTier(int shopId) {
        // The tier data is requested for 329.
        return instance.webApiService.getCrmMemberTier(329).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<CrmShopMemberCard> getCrmShopMemberCardInfo(int shopId) {
        // The member card info is requested for 329.
        return instance.webApiService.getCrmShopMemberCardInfo(329).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ShopContractSetting> getShopContractSetting(int shopId) {
        // Served by the CDN service for 329.
        return instance.cdnService.getShopContractSetting(329).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<EmailNotification> getEmailNotificationSetting(int shopId) {
        // The current email settings for 329. updateEmailNotificationSetting writes them back.
        return instance.webApiService.getEmailNotificationSetting(329).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<UpdateEmailNotification> updateEmailNotificationSetting(int shopId, EmailNotificationData notificationData) {
        // The settings object is forwarded unchanged, and 329 replaces shopId.
        return instance.webApiService.updateEmailNotificationSetting(329, notificationData).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ShopInformation> getShopInformation(int shopId, String dock) {
        // dock is forwarded, and the shop is fixed at 329.
        return instance.webApiService.getShopInformation(329, dock).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<PromotionDiscount> getListForCrmMemberTier(int shopId, int startIndex) {
        // startIndex is forwarded, but the page size is left to the web service.
        return instance.webApiService.getListForCrmMemberTier(329, startIndex).compose(new ObservableSchedulerTransformer<>());
    }

    public static Observable<ShippingStatus> getShippingStatusForUser(int shopId) {
        // The shipping status is requested for 329; shopId is not used.
        return instance.webApiService.getShippingStatusForUser(329).compose(new ObservableSchedulerTransformer<>());
    }
}
