/*
 * Answers the app's shop API calls from a local MockWebServer, using in-memory state built once
 * from the seed JSON: members, SKU stock, coupons left and reward points. Each call goes through
 * the synchronized dispatch method, which takes the endpoint name from the last path segment and
 * merges the query with form or JSON-body fields. dispatch also stores the raw Cookie header in
 * the session field, which the per-session handlers (push profile, email setting, referee, service
 * messages) read. Endpoints listed in down get 503, a null reply from answer gets 404, and an
 * IllegalArgumentException (a missing parameter or unknown id) becomes a 400 reply with code
 * API0002. Some calls only work in order: the push profile must be fetched in a session before it
 * can be set, and a Facebook bind request must come before its code is confirmed.
 */
package com.torlanix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.common.AppConfig;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the shop's web API servers (which cannot be had here): a local HTTP server that
 * answers the endpoints the app calls, from the seed data in shop-seed.json. It keeps its state
 * (guest sessions, push devices) in memory. The endpoint is the last path segment of the request,
 * the name of the service method; parameters come from the query, a form or a JSON body.
 */
public class ShopServer extends Dispatcher {

    private final MockWebServer server = new MockWebServer();
    public final JsonObject seed;

    /** Guest session cookies handed out. */
    public final Map<String, Long> guestSessions = new LinkedHashMap<>();
    /** Push devices by the guid the server gave them: udid and push token. */
    public final Map<String, Map<String, String>> devices = new LinkedHashMap<>();
    /** Members by cell phone, from the seed and registered since. */
    public final Map<String, Member> members = new LinkedHashMap<>();
    /** Signed-in members: uauth cookie to cell phone. */
    public final Map<String, String> sessions = new LinkedHashMap<>();
    /** Verification codes sent by SMS, by cell phone. */
    public final Map<String, String> verifyCodes = new LinkedHashMap<>();
    /** Facebook tokens waiting for the code sent to the phone they are bound to, by cell phone. */
    public final Map<String, String> pendingBindings = new LinkedHashMap<>();
    private final Random random = new Random();

    /** A member: password (null when it signs in with Facebook only), verified phone, Facebook token. */
    public static final class Member {
        public String password;
        public boolean verified;
        public String facebookToken;
    }
    /** The session (Cookie header) of the request being answered. */
    private String session;
    /** Push profiles by device guid, and the device whose profile each session fetched last. */
    public final Map<String, JsonArray> pushProfiles = new LinkedHashMap<>();
    private final Map<String, String> profileSessions = new HashMap<>();
    /** Email notification settings by session. */
    public final Map<String, JsonObject> emailSettings = new HashMap<>();
    /** The referee each session set: LocationName and EmployeeName. */
    public final Map<String, JsonObject> referees = new HashMap<>();
    /** Units in stock by SKU id, from the seed's sale pages. */
    public final Map<Long, Integer> stock = new HashMap<>();
    /** The shopping cart: lines of SalePageId, SaleProductSKUId, SalePageGroupSeq (line number) and Qty. */
    public final List<JsonObject> cart = new ArrayList<>();
    private int lineSeq;
    /** Sale page ids on the shopper's trace list. */
    public final List<Long> traceList = new ArrayList<>();
    /** E-coupons left to take, by id. */
    public final Map<Integer, Integer> couponsLeft = new HashMap<>();
    /** The e-coupons the shopper took, by id: whether each has been used. */
    public final Map<Integer, Boolean> couponsTaken = new LinkedHashMap<>();
    /** The shopper's reward points, and the point check codes already taken. */
    public int rewardPoints;
    public final List<String> takenCheckCodes = new ArrayList<>();
    /** Endpoints that fail with HTTP 503 (a server fault) while a test keeps them here. */
    public final List<String> down = new ArrayList<>();

    public ShopServer() {
        try (InputStreamReader reader = new InputStreamReader(
                ShopServer.class.getResourceAsStream("/shop-seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement element : seed.getAsJsonArray("members")) {
            JsonObject entry = element.getAsJsonObject();
            Member member = new Member();
            member.password = entry.has("Password") ? entry.get("Password").getAsString() : null;
            member.verified = entry.get("Verified").getAsBoolean();
            member.facebookToken = entry.has("FacebookToken") ? entry.get("FacebookToken").getAsString() : null;
            members.put(entry.get("CellPhone").getAsString(), member);
        }
        for (JsonElement page : seed.getAsJsonArray("salePages")) {
            for (JsonElement sku : page.getAsJsonObject().getAsJsonArray("Skus")) {
                stock.put(sku.getAsJsonObject().get("SaleProductSKUId").getAsLong(), sku.getAsJsonObject().get("Stock").getAsInt());
            }
        }
        for (JsonElement coupon : seed.getAsJsonArray("ecoupons")) {
            couponsLeft.put(coupon.getAsJsonObject().get("Id").getAsInt(), coupon.getAsJsonObject().get("Total").getAsInt());
        }
        rewardPoints = seed.getAsJsonObject("rewardPoints").get("Point").getAsInt();
        server.setDispatcher(this);
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
    }

    /** Starts on a free loopback port and returns the base URL, e.g. http://127.0.0.1:40123. */
    public String start() throws IOException {
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        return "http://127.0.0.1:" + server.getPort();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    public int requestCount() {
        return server.getRequestCount();
    }

    public RecordedRequest takeRequest() throws InterruptedException {
        return server.takeRequest();
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String endpoint = url.pathSegments().get(url.pathSize() - 1);
        Map<String, String> params = params(request);
        session = String.valueOf(request.getHeader("Cookie"));
        if (endpoint.equals("FanPage")) {
            // The shop's link to its fan page.
            return new MockResponse().setResponseCode(302).setHeader("Location", seed.getAsJsonObject("shop").get("FanPageUrl").getAsString());
        }
        if (down.contains(endpoint)) {
            return new MockResponse().setResponseCode(503);
        }
        try {
            Object reply = answer(endpoint, params);
            if (reply == null) {
                return new MockResponse().setResponseCode(404).setBody("{\"Message\":\"unknown endpoint " + endpoint + "\"}");
            }
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(reply.toString());
        } catch (IllegalArgumentException e) {
            return new MockResponse().setResponseCode(400).setBody(returnCode("API0002", e.getMessage()).toString());
        }
    }

    private Object answer(String endpoint, Map<String, String> params) {
        switch (endpoint) {
            case "getGuestCookie": {
                String cookie = "guest-" + UUID.randomUUID();
                guestSessions.put(cookie, System.currentTimeMillis());
                return cookie;
            }
            case "getAppSettings":
                return seed.get("appSettings");
            case "checkAppIsEnable": {
                JsonObject status = new JsonObject();
                status.addProperty("IsEnable", !contains(seed.getAsJsonArray("disabledAppVersions"), params.get("version")));
                return status;
            }
            case "getNotifyRegisterRequest":
                return registerDevice(params);
            case "getNotifyUpdateTokenRequest":
                return updateToken(params);
            case "getShopIntroduction":
                return shopIntroduction();
            case "getAppAnnouncementList":
                return announcements(params.get("platform"));
            case "getSalePageListByShopCategory":
                return salePageList(params);
            case "getShopSalePageBySearch":
                return search(params);
            case "getHotSaleRanking":
                return hotSaleRanking(params);
            case "getShopCategoryList":
                return shopCategories();
            case "getInfoModuleRecommandation":
                return recommendedInfoModules();
            case "getLocationList":
                return locations(params);
            case "getLocationListByCity":
                return locationsByCity(params);
            case "getPromotionList":
                return promotions(params);
            case "getShopAllHomeLayoutTemplate":
                return homeLayout();
            case "getLayoutTemplateData":
                return layoutTemplates(required(params, "type"));
            case "getInfoModuleOfficial":
                return infoModulesAsked(params);
            case "getArticleList":
                return infoModuleItems(params, "Article");
            case "getAlbumList":
                return infoModuleItems(params, "Album");
            case "getVideoList":
                return infoModuleItems(params, "Video");
            case "getRecommendSalePageList":
                return recommendSalePages(params);
            case "getSalePage":
                return salePage(Integer.parseInt(required(params, "id")));
            case "loginTorlaNixMember":
                return memberLogin(required(params, "cellPhone"), required(params, "pass"));
            case "confirmTorlaNixMemberVerifyCode":
                return confirmMemberCode(required(params, "phoneDialKey"), required(params, "verifyCode"));
            case "getThirdpartyMemberRegisterStatusWithToken":
                return facebookStatus(required(params, "authSessionToken"));
            case "loginThirdpartyMember":
                return facebookLogin(required(params, "cellPhone"));
            case "createThirdpartyMemberRegisterRequest":
                return facebookBindRequest(required(params, "authSessionToken"), required(params, "cellPhone"));
            case "confirmThirdpartyMemberVerifyCode":
                return confirmFacebookBinding(required(params, "phoneDialKey"), required(params, "verifyCode"));
            case "resendVerifyCode":
                return resendCode(required(params, "phoneDialKey"));
            case "getShopInformation":
                return dataReply(seed.get("shopInformation"));
            case "getFrontendCount":
                return seed.getAsJsonArray("notifyMessages").size();
            case "getFrontendList":
                return notifyMessages(Integer.parseInt(required(params, "lastMessageId")), Integer.parseInt(required(params, "maxCount")));
            case "getServiceMessageList":
                return serviceMessages();
            case "getAllAppPhshProfileDataV2":
                return pushProfile(required(params, "udid"));
            case "setAPPPushProfileDataV2":
                return setPushProfile(new JsonParser().parse(required(params, "appPushProfileDataEntites")).getAsJsonArray());
            case "getEmailNotificationSetting":
                return emailSetting(null);
            case "updateEmailNotificationSetting":
                return emailSetting(params);
            case "getAppRefereeProfile":
                return refereeProfile();
            case "getAppRefereeLocationList":
                return refereeLocations();
            case "getLocationEmployeeList":
                return dataReply(employeesAt(Integer.parseInt(required(params, "locationId"))));
            case "insertAppReferee":
                return insertReferee(required(params, "value"), Integer.parseInt(required(params, "locationId")),
                        Boolean.parseBoolean(params.get("isUpdate")));
            case "getPromotionDetailV2":
                return promotionDetail(promotion(Integer.parseInt(required(params, "promotionId"))));
            case "getPromoteSalePageList":
                return promoteSalePages(params);
            case "getBasketListAfterCalculate":
                return basket(new JsonParser().parse(required(params, "sShoppingCartSKULargeTable")).getAsJsonObject());
            case "getShoppingCart":
                // One cart: the shopId, cartMode and shoppingCartType of the cart calls are not checked.
                return cartReply(cart);
            case "calculateShoppingCart":
                return calculateCart(new JsonParser().parse(required(params, "skuList")).getAsJsonObject(), params.get("voucherCode"));
            case "getAddToShoppingCart":
                return addToCart(params);
            case "updateShoppingCartQty":
                return updateQty(new JsonParser().parse(required(params, "data")).getAsJsonObject());
            case "getShoppingCartRemoveItem":
                return removeFromCart(Long.parseLong(required(params, "salePageSKUId")), Integer.parseInt(required(params, "qty")));
            case "getShoppingCartItemCount": {
                int count = 0;
                for (JsonObject line : cart) {
                    count += line.get("Qty").getAsInt();
                }
                return count;
            }
            case "getTraceSalePageInsertItem": {
                long salePageId = Long.parseLong(required(params, "salePageId"));
                skuOf(salePageId, Long.parseLong(required(params, "salePageSkuId")));
                if (!traceList.contains(salePageId)) {
                    traceList.add(salePageId);
                }
                return returnCode("API0001", "success");
            }
            case "getShopShipping":
                // The same terms for every loc.
                return dataReply(seed.get("shipping"));
            case "getActivityList":
                return activities(params);
            case "getListForCrmMemberTier": {
                JsonArray discounts = new JsonArray();
                for (JsonElement promotion : seed.getAsJsonArray("promotions")) {
                    if (promotion.getAsJsonObject().get("Level").getAsInt() > 0) {
                        discounts.add(promotion);
                    }
                }
                return dataReply(discounts);
            }
            case "getECouponListWithoutCode": {
                JsonArray coupons = new JsonArray();
                for (JsonElement coupon : seed.getAsJsonArray("ecoupons")) {
                    coupons.add(coupon(coupon.getAsJsonObject().get("Id").getAsInt()));
                }
                JsonObject data = new JsonObject();
                data.add("ECouponList", coupons);
                return dataReply(data);
            }
            case "getECouponDetail":
                return dataReply(coupon(Integer.parseInt(required(params, "iECouponIsSuingId"))));
            case "getMemberECouponStatusList": {
                JsonArray statuses = new JsonArray();
                for (int couponId : couponsTaken.keySet()) {
                    JsonObject status = new JsonObject();
                    status.addProperty("ECouponId", couponId);
                    status.addProperty("HasNormalCoupon", true);
                    statuses.add(status);
                }
                return dataReply(statuses);
            }
            case "setMemberECouponByECouponId":
                return takeCoupon(Integer.parseInt(required(params, "eCouponId")), "Normal");
            case "setMemberFirstDownloadECouponByECouponId":
                return takeCoupon(Integer.parseInt(required(params, "modeId")), "FirstDownload");
            case "useCoupon":
                return useCoupon(Integer.parseInt(required(params, "couponId")));
            case "getRewardPointList": {
                JsonObject data = new JsonObject();
                data.addProperty("TotalPoint", rewardPoints);
                return dataReply(data);
            }
            case "checkRewardPointCode":
                return checkPointCode(required(params, "checkCode"));
            default:
                return null;
        }
    }

    /** Checks the signature, decrypts the NotifyRegister payload and gives the device a guid. */
    private JsonObject registerDevice(Map<String, String> params) {
        String timeStamp = required(params, "timeStamp");
        String cipherText = required(params, "cipherText");
        String signature = required(params, "signature");
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(AppConfig.aesSalt.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] expected = mac.doFinal((timeStamp + cipherText).getBytes(StandardCharsets.UTF_8));
            if (!MessageDigest.isEqual(hex(expected).getBytes(StandardCharsets.UTF_8), signature.getBytes(StandardCharsets.UTF_8))) {
                return returnCode("API0003", "bad signature");
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(AppConfig.aesKey.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(AppConfig.aesIv.getBytes(StandardCharsets.UTF_8)));
            String json = new String(cipher.doFinal(Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8);
            JsonObject register = new JsonParser().parse(json).getAsJsonObject();
            if (register.get("ShopID").getAsInt() != seed.getAsJsonObject("shop").get("ShopId").getAsInt()) {
                return returnCode("API0004", "unknown shop");
            }
            String guid = UUID.randomUUID().toString();
            Map<String, String> device = new HashMap<>();
            device.put("udid", register.get("UDID").getAsString());
            device.put("token", register.get("token").getAsString());
            device.put("platform", register.get("platformID").getAsString());
            devices.put(guid, device);
            JsonObject reply = returnCode("API0001", "success");
            reply.addProperty("Data", guid);
            return reply;
        } catch (Exception e) {
            return returnCode("API0003", "cannot decrypt");
        }
    }

    private JsonObject updateToken(Map<String, String> params) {
        Map<String, String> device = devices.get(required(params, "udid"));
        if (device == null) {
            return returnCode("API0005", "unknown device");
        }
        device.put("token", required(params, "registerToken"));
        return returnCode("API0001", "success");
    }

    private JsonObject shopIntroduction() {
        JsonObject shop = seed.getAsJsonObject("shop");
        JsonObject entity = new JsonObject();
        entity.add("CategoryId", shop.get("CategoryId"));
        entity.add("ShopName", shop.get("ShopName"));
        entity.add("OnlineCRMCode", shop.get("OnlineCRMCode"));
        entity.add("Announcement", shop.get("Announcement"));
        JsonObject reply = new JsonObject();
        reply.add("ShopIntroduceEntity_2", entity);
        return reply;
    }

    private JsonObject announcements(String platform) {
        JsonArray actions = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("announcements")) {
            if (element.getAsJsonObject().get("Platform").getAsString().equals(platform)) {
                actions.add(element);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("Actions", actions);
        return reply;
    }

    /** The sale pages of category cid; 0 or the shop's root category gives them all. */
    private List<JsonObject> salePagesIn(int cid) {
        int root = seed.getAsJsonObject("shop").get("CategoryId").getAsInt();
        List<JsonObject> pages = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("salePages")) {
            if (cid == 0 || cid == root || element.getAsJsonObject().get("CategoryId").getAsInt() == cid) {
                pages.add(element.getAsJsonObject());
            }
        }
        return pages;
    }

    /** One page (startIndex, maxCount) of the category's sale pages; sortOrder 1 sorts by price, desc reverses. */
    private JsonObject salePageList(Map<String, String> params) {
        List<JsonObject> pages = salePagesIn(Integer.parseInt(required(params, "cid")));
        if ("1".equals(params.get("sortOrder"))) {
            pages.sort(Comparator.comparingDouble(page -> page.get("Price").getAsDouble()));
        }
        if ("true".equals(params.get("desc"))) {
            Collections.reverse(pages);
        }
        return salePagesPage(pages, params);
    }

    /** The sale pages of category categories (0: all) whose titles hold every word of keyword, a page at a time. */
    private JsonObject search(Map<String, String> params) {
        String[] words = required(params, "keyword").trim().toLowerCase().split("\\s+");
        if (words[0].isEmpty()) {
            return returnCode("API0002", "empty keyword");
        }
        List<JsonObject> pages = new ArrayList<>();
        for (JsonObject page : salePagesIn(Integer.parseInt(required(params, "categories")))) {
            String title = page.get("Title").getAsString().toLowerCase();
            boolean all = true;
            for (String word : words) {
                all &= title.contains(word);
            }
            if (all) {
                pages.add(page);
            }
        }
        return salePagesPage(pages, params);
    }

    /** One page (startIndex, maxCount) of pages, with their count. */
    private JsonObject salePagesPage(List<JsonObject> pages, Map<String, String> params) {
        int start = Math.min(Integer.parseInt(required(params, "startIndex")), pages.size());
        int end = Math.min(start + Integer.parseInt(required(params, "maxCount")), pages.size());
        JsonArray list = new JsonArray();
        for (JsonObject page : pages.subList(start, end)) {
            list.add(page);
        }
        JsonObject data = new JsonObject();
        data.add("SalePageList", list);
        data.addProperty("TotalSize", pages.size());
        return dataReply(data);
    }

    /** The ten best sellers (by SoldQty) of category cid. */
    private JsonObject hotSaleRanking(Map<String, String> params) {
        List<JsonObject> pages = salePagesIn(Integer.parseInt(required(params, "cid")));
        pages.sort(Comparator.comparingInt((JsonObject page) -> page.get("SoldQty").getAsInt()).reversed());
        JsonArray ranking = new JsonArray();
        for (JsonObject page : pages.subList(0, Math.min(10, pages.size()))) {
            JsonObject entry = new JsonObject();
            entry.add("HotSaleRanking_SalePageId", page.get("SalePageId"));
            entry.add("HotSaleRanking_Title", page.get("Title"));
            entry.add("HotSaleRanking_Price", page.get("Price"));
            ranking.add(entry);
        }
        return dataReply(ranking);
    }

    /** The shop's categories, each with the number of its sale pages. */
    private JsonObject shopCategories() {
        JsonArray categories = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("shopCategories")) {
            JsonObject category = element.getAsJsonObject().deepCopy();
            category.addProperty("Count", salePagesIn(category.get("CategoryId").getAsInt()).size());
            categories.add(category);
        }
        return dataReply(categories);
    }

    private JsonObject recommendedInfoModules() {
        JsonArray modules = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("infoModules")) {
            if (element.getAsJsonObject().get("IsRecommended").getAsBoolean()) {
                modules.add(element);
            }
        }
        return dataReply(modules);
    }

    /** The shop's stores; given geoX (longitude) and geoY (latitude), the nearest first. */
    private JsonObject locations(Map<String, String> params) {
        List<JsonObject> stores = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("locations")) {
            stores.add(element.getAsJsonObject());
        }
        if (params.containsKey("geoX") && params.containsKey("geoY")) {
            double x = Double.parseDouble(params.get("geoX"));
            double y = Double.parseDouble(params.get("geoY"));
            stores.sort(Comparator.comparingDouble(store -> Math.hypot(
                    store.get("Longitude").getAsDouble() - x, store.get("Latitude").getAsDouble() - y)));
        }
        JsonArray list = new JsonArray();
        for (JsonObject store : stores) {
            list.add(store);
        }
        return dataReply(list);
    }

    /** One page (50 stores, Page counts from 1) of the stores in city CityID of shop AppID. */
    private JsonObject locationsByCity(Map<String, String> params) {
        if (Integer.parseInt(required(params, "AppID")) != seed.getAsJsonObject("shop").get("ShopId").getAsInt()) {
            return returnCode("API0002", "unknown shop");
        }
        int city = Integer.parseInt(required(params, "CityID"));
        List<JsonObject> stores = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("locations")) {
            if (element.getAsJsonObject().get("CityId").getAsInt() == city) {
                stores.add(element.getAsJsonObject());
            }
        }
        if (stores.isEmpty()) {
            return returnCode("API0002", "no stores in city " + city);
        }
        int page = Integer.parseInt(required(params, "Page"));
        if (page < 1) {
            throw new IllegalArgumentException("Page counts from 1");
        }
        int start = Math.min((page - 1) * 50, stores.size());
        JsonArray list = new JsonArray();
        for (JsonObject store : stores.subList(start, Math.min(start + 50, stores.size()))) {
            list.add(store);
        }
        JsonObject data = new JsonObject();
        data.add("LocationList", list);
        data.addProperty("TotalCount", stores.size());
        return dataReply(data);
    }

    /** The promotions whose Level is at most filterLevel (0: open to every shopper). */
    private JsonObject promotions(Map<String, String> params) {
        int level = Integer.parseInt(required(params, "filterLevel"));
        JsonArray promotions = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("promotions")) {
            if (element.getAsJsonObject().get("Level").getAsInt() <= level) {
                promotions.add(element);
            }
        }
        return dataReply(promotions);
    }

    /** The home blocks in order; an InfoModule block gets its ModuleIds as the InfoModules to ask for. */
    private JsonArray homeLayout() {
        JsonArray blocks = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("homeLayout")) {
            JsonObject block = element.getAsJsonObject().deepCopy();
            JsonElement ids = block.remove("ModuleIds");
            if (ids != null) {
                JsonArray modules = new JsonArray();
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject module = new JsonObject();
                    module.addProperty("InfoModuleId", id.getAsString());
                    module.add("InfoModuleType", infoModule(id.getAsInt()).get("InfoModuleType"));
                    module.addProperty("Order", modules.size() + 1);
                    modules.add(module);
                }
                block.add("InfoModules", modules);
            }
            blocks.add(block);
        }
        return blocks;
    }

    /** The templates of one home block; type is "MobileHome_" followed by the block's code. */
    private JsonArray layoutTemplates(String type) {
        JsonArray templates = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("layoutTemplates")) {
            JsonObject template = element.getAsJsonObject().deepCopy();
            if (type.equals("MobileHome_" + template.get("Type").getAsString())) {
                // A relative link is one on this server, the shop's web host.
                if (template.has("Url") && template.get("Url").getAsString().startsWith("/")) {
                    template.addProperty("Url", server.url(template.get("Url").getAsString()).toString());
                }
                templates.add(template);
            }
        }
        return templates;
    }

    /** The modules asked for as infos[i].InfoModuleId, sorted by infos[i].Order. */
    private JsonArray infoModulesAsked(Map<String, String> params) {
        Map<Integer, JsonObject> byOrder = new java.util.TreeMap<>();
        for (int i = 0; params.containsKey("infos[" + i + "].InfoModuleId"); i++) {
            byOrder.put(Integer.parseInt(params.get("infos[" + i + "].Order")),
                    infoModule(Integer.parseInt(params.get("infos[" + i + "].InfoModuleId"))));
        }
        JsonArray modules = new JsonArray();
        for (JsonObject module : byOrder.values()) {
            modules.add(module);
        }
        return modules;
    }

    /** One page (pageIndex from 0, ten a page) of the items of info module data, which must be of that type. */
    private JsonObject infoModuleItems(Map<String, String> params, String type) {
        JsonObject module = infoModule(Integer.parseInt(required(params, "data")));
        if (!module.get("InfoModuleType").getAsString().equals(type)) {
            throw new IllegalArgumentException("info module " + params.get("data") + " is no " + type);
        }
        JsonArray items = module.getAsJsonArray("Items");
        JsonArray page = new JsonArray();
        for (int i = Integer.parseInt(required(params, "pageIndex")) * 10; i < items.size() && page.size() < 10; i++) {
            page.add(items.get(i));
        }
        return dataReply(page);
    }

    private JsonObject infoModule(int moduleId) {
        for (JsonElement element : seed.getAsJsonArray("infoModules")) {
            if (element.getAsJsonObject().get("ModuleId").getAsInt() == moduleId) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("unknown info module " + moduleId);
    }

    /** One page (startIndex, maxCount) of the cidList[i] categories' sale pages; orderBy "sales": best sellers first. */
    private JsonObject recommendSalePages(Map<String, String> params) {
        List<JsonObject> pages = new ArrayList<>();
        for (int i = 0; params.containsKey("cidList[" + i + "]"); i++) {
            for (JsonObject page : salePagesIn(Integer.parseInt(params.get("cidList[" + i + "]")))) {
                if (!pages.contains(page)) {
                    pages.add(page);
                }
            }
        }
        if ("sales".equals(params.get("orderBy"))) {
            pages.sort(Comparator.comparingInt((JsonObject page) -> page.get("SoldQty").getAsInt()).reversed());
        }
        int start = Math.min(Integer.parseInt(required(params, "startIndex")), pages.size());
        int end = Math.min(start + Integer.parseInt(required(params, "maxCount")), pages.size());
        JsonArray list = new JsonArray();
        for (JsonObject page : pages.subList(start, end)) {
            list.add(page);
        }
        return dataReply(list);
    }

    /** The sale page with that SalePageId, under "data" as getSalePage replies. */
    private JsonObject salePage(int id) {
        for (JsonElement element : seed.getAsJsonArray("salePages")) {
            JsonObject page = element.getAsJsonObject();
            if (page.get("SalePageId").getAsInt() == id) {
                JsonObject data = new JsonObject();
                data.addProperty("Id", id);
                data.add("Title", page.get("Title"));
                data.add("Price", page.get("Price"));
                data.add("ShopName", seed.getAsJsonObject("shop").get("ShopName"));
                JsonArray images = new JsonArray();
                for (JsonElement url : page.getAsJsonArray("Images")) {
                    JsonObject image = new JsonObject();
                    image.add("PicUrl", url);
                    images.add(image);
                }
                data.add("ImageList", images);
                JsonObject tradesOrders = new JsonObject();
                tradesOrders.addProperty("Path", "/TradesOrder/SalePage/" + id);
                data.add("TradesOrderListUri", tradesOrders);
                JsonObject reply = new JsonObject();
                reply.add("data", data);
                return reply;
            }
        }
        throw new IllegalArgumentException("unknown sale page " + id);
    }

    /** Checks the password; an unverified phone gets a code first, a Facebook-only member is sent to Facebook. */
    private JsonObject memberLogin(String phone, String password) {
        Member member = members.get(phone);
        if (member != null && member.password == null) {
            return returnCode("API3043", "此帳號請使用 Facebook 登入");
        }
        if (member == null || !member.password.equals(password)) {
            return returnCode("API3049", "手機號碼或密碼錯誤");
        }
        if (!member.verified) {
            sendCode(phone);
            return returnCode("API3041", "手機號碼尚未驗證，驗證碼已傳送");
        }
        return signIn(phone);
    }

    private JsonObject confirmMemberCode(String phone, String code) {
        if (!members.containsKey(phone) || !code.equals(verifyCodes.get(phone))) {
            return returnCode("API3056", "驗證碼錯誤");
        }
        verifyCodes.remove(phone);
        members.get(phone).verified = true;
        return signIn(phone);
    }

    /** The phone of the member bound to the Facebook token, or null. */
    private String facebookMember(String token) {
        for (Map.Entry<String, Member> entry : members.entrySet()) {
            if (token.equals(entry.getValue().facebookToken)) {
                return entry.getKey();
            }
        }
        return null;
    }

    private JsonObject promotion(int promotionId) {
        for (JsonElement element : seed.getAsJsonArray("promotions")) {
            if (element.getAsJsonObject().get("PromotionId").getAsInt() == promotionId) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("unknown promotion " + promotionId);
    }

    private JsonObject salePageById(long salePageId) {
        for (JsonElement element : seed.getAsJsonArray("salePages")) {
            if (element.getAsJsonObject().get("SalePageId").getAsLong() == salePageId) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("unknown sale page " + salePageId);
    }

    /** The SKU skuId of sale page salePageId. */
    private JsonObject skuOf(long salePageId, long skuId) {
        for (JsonElement sku : salePageById(salePageId).getAsJsonArray("Skus")) {
            if (sku.getAsJsonObject().get("SaleProductSKUId").getAsLong() == skuId) {
                return sku.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("unknown SKU " + skuId + " of sale page " + salePageId);
    }

    /** The promotion's sale pages: its SalePageIds, or every sale page when it lists none. */
    private List<JsonObject> promotionSalePages(JsonObject promotion) {
        List<JsonObject> pages = new ArrayList<>();
        JsonArray ids = promotion.getAsJsonArray("SalePageIds");
        for (JsonElement element : seed.getAsJsonArray("salePages")) {
            if (ids.size() == 0 || ids.contains(element.getAsJsonObject().get("SalePageId"))) {
                pages.add(element.getAsJsonObject());
            }
        }
        return pages;
    }

    /** The promotion with its types, its end and the categories of its sale pages with their counts. */
    private JsonObject promotionDetail(JsonObject promotion) {
        List<JsonObject> pages = promotionSalePages(promotion);
        JsonArray categories = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("shopCategories")) {
            int count = 0;
            for (JsonObject page : pages) {
                if (page.get("CategoryId").equals(element.getAsJsonObject().get("CategoryId"))) {
                    count++;
                }
            }
            if (count > 0) {
                JsonObject category = element.getAsJsonObject().deepCopy();
                category.addProperty("Count", count);
                categories.add(category);
            }
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"PromotionId", "Title", "TypeDef", "DiscountTypeDef"}) {
            data.add(key, promotion.get(key));
        }
        data.add("Category", categories);
        data.addProperty("TotalSalePageCountForAllCategory", pages.size());
        JsonObject end = new JsonObject();
        end.addProperty("TimeLong", timeLong(promotion.get("EndDateTime").getAsString(), 1));
        data.add("EndDateTime", end);
        return dataReply(data);
    }

    /** The sale pages of promotion campaignId in category tagId (0: all), sortByType 1 by price, at most maxCount. */
    private JsonObject promoteSalePages(Map<String, String> params) {
        int tagId = Integer.parseInt(required(params, "tagId"));
        List<JsonObject> pages = new ArrayList<>();
        for (JsonObject page : promotionSalePages(promotion(Integer.parseInt(required(params, "campaignId"))))) {
            if (tagId == 0 || page.get("CategoryId").getAsInt() == tagId) {
                pages.add(page);
            }
        }
        if ("1".equals(params.get("sortByType"))) {
            pages.sort(Comparator.comparingDouble(page -> page.get("Price").getAsDouble()));
        }
        JsonArray list = new JsonArray();
        for (JsonObject page : pages.subList(0, Math.min(pages.size(), Integer.parseInt(required(params, "maxCount"))))) {
            JsonObject item = new JsonObject();
            item.add("SalePageId", page.get("SalePageId"));
            item.add("Title", page.get("Title"));
            item.add("Price", page.get("Price"));
            JsonArray skus = new JsonArray();
            for (JsonElement sku : page.getAsJsonArray("Skus")) {
                JsonObject entry = new JsonObject();
                entry.add("SaleProductSKUId", sku.getAsJsonObject().get("SaleProductSKUId"));
                entry.add("PropertyName", sku.getAsJsonObject().get("PropertyName"));
                skus.add(entry);
            }
            item.add("SkuList", skus);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("SalePageList", list);
        return dataReply(data);
    }

    /** A line (SalePageId, SaleProductSKUId, Qty...) with its sale page's title and price and the SKU's name and stock. */
    private JsonObject pricedLine(JsonObject line) {
        JsonObject priced = line.deepCopy();
        JsonObject page = salePageById(line.get("SalePageId").getAsLong());
        long skuId = line.get("SaleProductSKUId").getAsLong();
        priced.add("Title", page.get("Title"));
        priced.add("Price", page.get("Price"));
        priced.add("PropertyName", skuOf(page.get("SalePageId").getAsLong(), skuId).get("PropertyName"));
        priced.addProperty("SellingQty", stock.get(skuId));
        return priced;
    }

    /**
     * What the promotion takes off the lines of its sale pages once they reach its Reach (units for
     * ReachQty, NT$ for ReachPrice): Rate keeps that share of their amount, Price takes a fixed sum.
     */
    private double promotionDiscount(JsonObject promotion, List<JsonObject> lines) {
        List<JsonObject> pages = promotionSalePages(promotion);
        int qty = 0;
        double amount = 0;
        for (JsonObject line : lines) {
            if (pages.contains(salePageById(line.get("SalePageId").getAsLong()))) {
                qty += line.get("Qty").getAsInt();
                amount += line.get("Qty").getAsInt() * line.get("Price").getAsDouble();
            }
        }
        String type = promotion.get("TypeDef").getAsString();
        double reached = "ReachQty".equals(type) ? qty : "ReachPrice".equals(type) ? amount : -1;
        if (qty == 0 || reached < promotion.get("Reach").getAsDouble()) {
            return 0;
        }
        double discount = promotion.get("Discount").getAsDouble();
        return "Rate".equals(promotion.get("DiscountTypeDef").getAsString()) ? Math.round(amount * (1 - discount)) : discount;
    }

    /** The basket (PromotionId, SalePageList of SalePageId/SaleProductSKUId/Qty) priced with its promotion. */
    private JsonObject basket(JsonObject table) {
        List<JsonObject> lines = new ArrayList<>();
        JsonArray list = new JsonArray();
        int qty = 0;
        double total = 0;
        for (JsonElement element : table.getAsJsonArray("SalePageList")) {
            JsonObject line = pricedLine(element.getAsJsonObject());
            lines.add(line);
            list.add(line);
            qty += line.get("Qty").getAsInt();
            total += line.get("Qty").getAsInt() * line.get("Price").getAsDouble();
        }
        JsonObject data = new JsonObject();
        data.add("SalePageList", list);
        data.addProperty("TotalQty", qty);
        data.addProperty("TotalPrice", total);
        data.addProperty("DiscountPrice", promotionDiscount(promotion(table.get("PromotionId").getAsInt()), lines));
        return dataReply(data);
    }

    /**
     * The cart of these lines: lines whose SKU is out of stock go to SoldoutSalePageList, the
     * others are totalled and get the discounts of the promotions open to every shopper (Level 0).
     */
    private JsonObject cartReply(List<JsonObject> lines) {
        List<JsonObject> inStock = new ArrayList<>();
        JsonArray list = new JsonArray();
        JsonArray soldOut = new JsonArray();
        int qty = 0;
        double total = 0;
        for (JsonObject line : lines) {
            JsonObject priced = pricedLine(line);
            if (priced.get("SellingQty").getAsInt() == 0) {
                soldOut.add(priced);
            } else {
                inStock.add(priced);
                list.add(priced);
                qty += priced.get("Qty").getAsInt();
                total += priced.get("Qty").getAsInt() * priced.get("Price").getAsDouble();
            }
        }
        double discount = 0;
        for (JsonElement promotion : seed.getAsJsonArray("promotions")) {
            if (promotion.getAsJsonObject().get("Level").getAsInt() == 0) {
                discount += promotionDiscount(promotion.getAsJsonObject(), inStock);
            }
        }
        JsonObject data = new JsonObject();
        data.add("SalePageList", list);
        data.add("SoldoutSalePageList", soldOut);
        data.addProperty("TotalQty", qty);
        data.addProperty("TotalPrice", total);
        data.addProperty("PromotionDiscount", discount);
        data.addProperty("PayPrice", total - discount);
        return dataReply(data);
    }

    /**
     * The cart of the lines the app sends back (the Data of a cart reply), computed afresh. A
     * voucher code of the seed takes its Discount off PayPrice (VoucherDiscount); Message tells
     * whether the code was taken.
     */
    private JsonObject calculateCart(JsonObject data, String voucherCode) {
        List<JsonObject> lines = new ArrayList<>();
        for (String key : new String[]{"SalePageList", "SoldoutSalePageList"}) {
            for (JsonElement element : data.getAsJsonArray(key)) {
                JsonObject line = new JsonObject();
                for (String field : new String[]{"SalePageId", "SaleProductSKUId", "SalePageGroupSeq", "Qty"}) {
                    line.add(field, element.getAsJsonObject().get(field));
                }
                lines.add(line);
            }
        }
        JsonObject reply = cartReply(lines);
        JsonObject cart = reply.getAsJsonObject("Data");
        double discount = 0;
        String message = voucherCode == null || voucherCode.isEmpty() ? "未使用優惠碼" : "此優惠碼無效";
        for (JsonElement voucher : seed.getAsJsonArray("vouchers")) {
            if (voucher.getAsJsonObject().get("Code").getAsString().equalsIgnoreCase(voucherCode)) {
                discount = Math.min(voucher.getAsJsonObject().get("Discount").getAsDouble(), cart.get("PayPrice").getAsDouble());
                message = "已使用優惠碼 " + voucher.getAsJsonObject().get("Code").getAsString();
            }
        }
        cart.addProperty("VoucherDiscount", discount);
        cart.addProperty("PayPrice", cart.get("PayPrice").getAsDouble() - discount);
        reply.addProperty("Message", message);
        return reply;
    }

    /** A check code of the seed adds its points once; an unknown or taken code is refused. */
    private JsonObject checkPointCode(String code) {
        for (JsonElement element : seed.getAsJsonObject("rewardPoints").getAsJsonArray("CheckCodes")) {
            JsonObject checkCode = element.getAsJsonObject();
            if (checkCode.get("Code").getAsString().equalsIgnoreCase(code)) {
                if (takenCheckCodes.contains(checkCode.get("Code").getAsString())) {
                    return returnCode("API4102", "此序號已兌換過");
                }
                takenCheckCodes.add(checkCode.get("Code").getAsString());
                rewardPoints += checkCode.get("Point").getAsInt();
                return returnCode("API0001", "獲得 " + checkCode.get("Point").getAsInt() + " 點，目前共 " + rewardPoints + " 點");
            }
        }
        return returnCode("API4101", "查無此序號");
    }

    private JsonObject cartLine(long skuId) {
        for (JsonObject line : cart) {
            if (line.get("SaleProductSKUId").getAsLong() == skuId) {
                return line;
            }
        }
        return null;
    }

    private JsonObject facebookStatus(String token) {
        if (!contains(seed.getAsJsonArray("facebookTokens"), token)) {
            return returnCode("API3047", "Facebook 授權已失效");
        }
        return facebookMember(token) != null ? returnCode("API0001", "已是會員") : returnCode("API3046", "請綁定手機號碼");
    }

    private JsonObject facebookLogin(String token) {
        String phone = facebookMember(token);
        return phone != null ? signIn(phone) : returnCode("API3047", "此 Facebook 帳號尚未綁定會員");
    }

    /** Sends a code to bind the Facebook token to the phone, unless one is waiting already. */
    private JsonObject facebookBindRequest(String token, String phone) {
        if (!contains(seed.getAsJsonArray("facebookTokens"), token)) {
            return returnCode("API3053", "Facebook 授權已失效");
        }
        if (!phone.matches("09\\d{8}")) {
            return returnCode("API3053", "手機號碼格式錯誤");
        }
        if (facebookMember(token) != null) {
            return returnCode("API3054", "此 Facebook 帳號已綁定會員");
        }
        if (verifyCodes.containsKey(phone)) {
            return returnCode("API3055", "驗證碼已傳送，請稍候再試");
        }
        pendingBindings.put(phone, token);
        sendCode(phone);
        return members.containsKey(phone) ? returnCode("API3052", "驗證碼已傳送，驗證後將綁定此會員") : returnCode("API0001", "驗證碼已傳送");
    }

    /** The right code binds the waiting Facebook token to the phone's member, a new one if none. */
    private JsonObject confirmFacebookBinding(String phone, String code) {
        String token = pendingBindings.get(phone);
        if (token == null || !code.equals(verifyCodes.get(phone))) {
            return returnCode("API3056", "驗證碼錯誤");
        }
        pendingBindings.remove(phone);
        verifyCodes.remove(phone);
        Member member = members.get(phone);
        if (member == null) {
            member = new Member();
            members.put(phone, member);
        }
        member.verified = true;
        member.facebookToken = token;
        return returnCode("API0001", "綁定完成");
    }

    private JsonObject resendCode(String phone) {
        if (!verifyCodes.containsKey(phone)) {
            return returnCode("API3057", "沒有等待驗證的手機號碼");
        }
        sendCode(phone);
        return returnCode("API0001", "驗證碼已重新傳送");
    }

    private void sendCode(String phone) {
        verifyCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
    }

    private JsonObject signIn(String phone) {
        String uauth = "member-" + UUID.randomUUID();
        sessions.put(uauth, phone);
        JsonObject reply = returnCode("API0001", "登入成功");
        reply.addProperty("Data", uauth);
        return reply;
    }

    /** The service messages of the member whose uAUTH cookie the request carries, newest first. */
    private JsonArray serviceMessages() {
        String phone = null;
        for (String cookie : session.split(";")) {
            if (cookie.startsWith("uAUTH=")) {
                phone = sessions.get(cookie.substring("uAUTH=".length()));
            }
        }
        if (phone == null) {
            throw new IllegalArgumentException("not signed in");
        }
        List<JsonObject> messages = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("serviceMessages")) {
            if (element.getAsJsonObject().get("CellPhone").getAsString().equals(phone)) {
                messages.add(element.getAsJsonObject());
            }
        }
        messages.sort(Comparator.comparing((JsonObject message) -> message.get("Date").getAsString()).reversed());
        JsonArray list = new JsonArray();
        messages.forEach(list::add);
        return list;
    }

    /** The messages after lastMessageId, newest first, at most maxCount of them. */
    private JsonArray notifyMessages(int lastMessageId, int maxCount) {
        List<JsonObject> messages = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("notifyMessages")) {
            if (element.getAsJsonObject().get("MessageId").getAsInt() > lastMessageId) {
                messages.add(element.getAsJsonObject());
            }
        }
        messages.sort(Comparator.comparingLong((JsonObject message) ->
                message.getAsJsonObject("DateTime").get("TimeLong").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject message : messages.subList(0, Math.min(maxCount, messages.size()))) {
            list.add(message);
        }
        return list;
    }

    /** The push profile of a registered device (udid: its guid); every switch is off until set. */
    private JsonObject pushProfile(String udid) {
        if (!devices.containsKey(udid)) {
            return returnCode("API0005", "unknown device");
        }
        JsonArray profiles = pushProfiles.get(udid);
        if (profiles == null) {
            profiles = new JsonArray();
            for (JsonElement type : seed.getAsJsonArray("pushProfileTypes")) {
                JsonObject profile = new JsonObject();
                profile.add("type", type);
                profile.addProperty("switchValue", false);
                profiles.add(profile);
            }
            pushProfiles.put(udid, profiles);
        }
        profileSessions.put(session, udid);
        JsonObject data = new JsonObject();
        data.add("APPPushProfileList", profiles.deepCopy());
        return dataReply(data);
    }

    /** Replaces the switches of the profile this session fetched; only known types are taken. */
    private JsonObject setPushProfile(JsonArray profiles) {
        String udid = profileSessions.get(session);
        if (udid == null) {
            return returnCode("API0005", "no profile fetched in this session");
        }
        for (JsonElement profile : profiles) {
            if (!seed.getAsJsonArray("pushProfileTypes").contains(profile.getAsJsonObject().get("type"))) {
                return returnCode("API0002", "unknown type " + profile.getAsJsonObject().get("type"));
            }
        }
        pushProfiles.put(udid, profiles);
        return returnCode("API0001", "success");
    }

    /** The email setting of the session; with update, it is replaced first. */
    private JsonObject emailSetting(Map<String, String> update) {
        JsonObject setting = emailSettings.get(session);
        if (setting == null) {
            setting = seed.getAsJsonObject("emailNotification").deepCopy();
            emailSettings.put(session, setting);
        }
        if (update == null) {
            return dataReply(setting.deepCopy());
        }
        for (String name : new String[]{"Promotion", "PriceDrop", "TradesOrder"}) {
            setting.addProperty(name, Boolean.parseBoolean(required(update, name)));
        }
        return returnCode("API0001", "success");
    }

    private JsonObject refereeProfile() {
        JsonObject referee = referees.get(session);
        JsonObject data = referee == null ? new JsonObject() : referee.deepCopy();
        data.add("IsLoginRequired", seed.get("refereeLoginRequired"));
        return dataReply(data);
    }

    private JsonObject refereeLocations() {
        JsonArray stores = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("locations")) {
            JsonObject store = new JsonObject();
            store.add("LocationId", element.getAsJsonObject().get("LocationId"));
            store.add("Name", element.getAsJsonObject().get("Name"));
            stores.add(store);
        }
        return dataReply(stores);
    }

    private JsonArray employeesAt(int locationId) {
        JsonArray employees = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("refereeEmployees")) {
            if (element.getAsJsonObject().get("LocationId").getAsInt() == locationId) {
                JsonObject employee = element.getAsJsonObject().deepCopy();
                employee.remove("LocationId");
                employees.add(employee);
            }
        }
        return employees;
    }

    /** Sets the employee with that code at the store as the session's referee; a set one changes only with isUpdate. */
    private JsonObject insertReferee(String code, int locationId, boolean isUpdate) {
        if (referees.containsKey(session) && !isUpdate) {
            return returnCode("API0007", "referee already set");
        }
        for (JsonElement employee : employeesAt(locationId)) {
            if (employee.getAsJsonObject().get("EmployeeCode").getAsString().equals(code)) {
                JsonObject referee = new JsonObject();
                for (JsonElement store : seed.getAsJsonArray("locations")) {
                    if (store.getAsJsonObject().get("LocationId").getAsInt() == locationId) {
                        referee.add("LocationName", store.getAsJsonObject().get("Name"));
                    }
                }
                referee.add("EmployeeName", employee.getAsJsonObject().get("Name"));
                referees.put(session, referee);
                return returnCode("API0001", "success");
            }
        }
        return returnCode("API0002", "unknown employee " + code + " at store " + locationId);
    }

    /** addOrUpdateType 1 puts one more unit of the SKU in the cart; API5102 (Data: the stock) if there is none left. */
    private JsonObject addToCart(Map<String, String> params) {
        if (!"1".equals(required(params, "addOrUpdateType"))) {
            throw new IllegalArgumentException("unknown addOrUpdateType");
        }
        long salePageId = Long.parseLong(required(params, "salePageId"));
        long skuId = Long.parseLong(required(params, "salePageSKUId"));
        skuOf(salePageId, skuId);
        JsonObject line = cartLine(skuId);
        int qty = line == null ? 1 : line.get("Qty").getAsInt() + 1;
        if (qty > stock.get(skuId)) {
            return stockShort(skuId);
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("SalePageId", salePageId);
            line.addProperty("SaleProductSKUId", skuId);
            line.addProperty("SalePageGroupSeq", ++lineSeq);
            cart.add(line);
        }
        line.addProperty("Qty", qty);
        return returnCode("API0001", "success");
    }

    /** Sets the Qty of the cart line SalePageGroupSeq; API5102 (Data: the stock) if the stock is smaller. */
    private JsonObject updateQty(JsonObject update) {
        int qty = update.get("Qty").getAsInt();
        for (JsonObject line : cart) {
            if (line.get("SalePageGroupSeq").equals(update.get("SalePageGroupSeq"))) {
                long skuId = line.get("SaleProductSKUId").getAsLong();
                if (qty < 1) {
                    throw new IllegalArgumentException("qty " + qty);
                }
                if (qty > stock.get(skuId)) {
                    return stockShort(skuId);
                }
                line.addProperty("Qty", qty);
                return returnCode("API0001", "success");
            }
        }
        throw new IllegalArgumentException("no cart line " + update.get("SalePageGroupSeq"));
    }

    private JsonObject stockShort(long skuId) {
        JsonObject reply = returnCode("API5102", "庫存不足");
        reply.addProperty("Data", String.valueOf(stock.get(skuId)));
        return reply;
    }

    /** Takes qty units of the SKU's line out of the cart; qty 0, or all it holds, takes the line out. */
    private JsonObject removeFromCart(long skuId, int qty) {
        JsonObject line = cartLine(skuId);
        if (line == null) {
            throw new IllegalArgumentException("SKU " + skuId + " is not in the cart");
        }
        if (qty == 0 || qty >= line.get("Qty").getAsInt()) {
            cart.remove(line);
        } else {
            line.addProperty("Qty", line.get("Qty").getAsInt() - qty);
        }
        return returnCode("API0001", "success");
    }

    /**
     * One page (startIndex, maxCount) of the activities of listType ComingToEnd: those not yet
     * ended, the soonest to end first; filter "All" or a Kind.
     */
    private JsonObject activities(Map<String, String> params) {
        if (!"ComingToEnd".equals(required(params, "listType"))) {
            throw new IllegalArgumentException("unknown listType");
        }
        String filter = required(params, "filter");
        List<JsonObject> running = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("activities")) {
            JsonObject activity = element.getAsJsonObject();
            if (timeLong(activity.get("EndDateTime").getAsString(), 1) > System.currentTimeMillis()
                    && ("All".equals(filter) || filter.equals(activity.get("Kind").getAsString()))) {
                running.add(activity);
            }
        }
        running.sort(Comparator.comparingLong(activity -> timeLong(activity.get("EndDateTime").getAsString(), 1)));
        int start = Math.min(Integer.parseInt(required(params, "startIndex")), running.size());
        int end = Math.min(start + Integer.parseInt(required(params, "maxCount")), running.size());
        JsonArray list = new JsonArray();
        for (JsonObject activity : running.subList(start, end)) {
            list.add(activity);
        }
        JsonObject data = new JsonObject();
        data.add("ActivityList", list);
        data.addProperty("TotalSize", running.size());
        return dataReply(data);
    }

    private static long timeLong(String date, int plusDays) {
        return java.time.LocalDate.parse(date, java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd")).plusDays(plusDays)
                .atStartOfDay(java.time.ZoneOffset.ofHours(8)).toInstant().toEpochMilli();
    }

    /** The e-coupon as the app reads it: its dates in epoch ms and CouponTotalCount, the coupons left. */
    private JsonObject coupon(int couponId) {
        for (JsonElement element : seed.getAsJsonArray("ecoupons")) {
            JsonObject coupon = element.getAsJsonObject().deepCopy();
            if (coupon.get("Id").getAsInt() == couponId) {
                for (String key : new String[]{"StartDateTime", "EndDateTime"}) {
                    JsonObject date = new JsonObject();
                    date.addProperty("TimeLong", timeLong(coupon.remove(key).getAsString(), key.startsWith("End") ? 1 : 0));
                    coupon.add(key, date);
                }
                coupon.remove("Total");
                coupon.addProperty("CouponTotalCount", couponsLeft.get(couponId));
                return coupon;
            }
        }
        throw new IllegalArgumentException("unknown e-coupon " + couponId);
    }

    /** The shopper takes one coupon of that type, once, while some are left. */
    private JsonObject takeCoupon(int couponId, String typeDef) {
        if (!typeDef.equals(coupon(couponId).get("TypeDef").getAsString())) {
            throw new IllegalArgumentException("e-coupon " + couponId + " is not " + typeDef);
        }
        if (couponsTaken.containsKey(couponId)) {
            return returnCode("API7002", "已領取過此折價券");
        }
        if (couponsLeft.get(couponId) == 0) {
            return returnCode("API7001", "折價券已被領完");
        }
        couponsLeft.put(couponId, couponsLeft.get(couponId) - 1);
        couponsTaken.put(couponId, false);
        return returnCode("API0001", "success");
    }

    /** A taken, unused coupon is used up and its code given; otherwise status fail and why. */
    private JsonObject useCoupon(int couponId) {
        JsonObject reply = new JsonObject();
        String msg = !couponsTaken.containsKey(couponId) ? "尚未領取此折價券" : couponsTaken.get(couponId) ? "此折價券已使用" : null;
        reply.addProperty("status", msg == null ? "success" : "fail");
        reply.addProperty("code", msg == null ? "TNX" + couponId + "-" + couponsTaken.size() : "");
        reply.addProperty("msg", msg == null ? "" : msg);
        if (msg == null) {
            couponsTaken.put(couponId, true);
        }
        return reply;
    }

    private static JsonObject dataReply(JsonElement data) {
        JsonObject reply = returnCode("API0001", "success");
        reply.add("Data", data);
        return reply;
    }

    private static JsonObject returnCode(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ReturnCode", code);
        reply.addProperty("Message", message);
        return reply;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String required(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null) {
            throw new IllegalArgumentException("missing " + name);
        }
        return value;
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** Query parameters, then form fields or the fields of a JSON object body. */
    private Map<String, String> params(RecordedRequest request) {
        Map<String, String> params = new HashMap<>();
        HttpUrl url = request.getRequestUrl();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        String body = request.getBody().readUtf8();
        String type = request.getHeader("Content-Type");
        try {
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : body.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            } else if (type != null && type.startsWith("application/json") && body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                    params.put(entry.getKey(), entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : entry.getValue().toString());
                }
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }
}
