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
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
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

    public ShopServer() {
        try (InputStreamReader reader = new InputStreamReader(
                ShopServer.class.getResourceAsStream("/shop-seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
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
