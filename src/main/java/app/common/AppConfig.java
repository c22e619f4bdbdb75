/*
 * Holds build-time switches and settings as mutable static fields. It includes the debug and SSL
 * flags, the AesCipher inputs, the optional settings maps, and the ordered home tab titles. Other
 * code reads these fields directly, so assignments made at startup take effect for everyone.
 */
package app.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Build-time configuration of the shop app.
 */
public class AppConfig {

    public static boolean debug = false;
    public static boolean debugEnabled = false;
    public static boolean debugMode = false;
    public static boolean dataDroidLog = false;
    public static boolean sslDisabled = false;
    public static boolean overrideHostNameVerify = false;
    /** Shows the collapsible branding banner above the home tabs. */
    public static boolean brandingEnabled = true;

    /** Key, IV and signature salt of AesCipher. */
    public static String aesKey = "7d35a5353a827e88";
    public static String aesIv = "c3a95e17b2d84f60";
    public static String aesSalt = "torlanix-shop-329";

    /** Location modules the shop has switched on. */
    public static Map<String, Boolean> locationModules = Collections.emptyMap();

    /** Optional build settings, read through ConfigKeys. */
    public static Map<String, String> entries = Collections.emptyMap();

    /** Home tabs in display order: HomeTabs.Tab name to tab title. */
    public static Map<String, String> pageTitles = new LinkedHashMap<>();

    static {
        // Keys must match the HomeTabs.Tab names; each value is the title shown for that tab.
        pageTitles.put("Home", "首頁");
        pageTitles.put("SalePageList", "全部商品");
        pageTitles.put("HotSaleRanking", "熱銷排行");
        pageTitles.put("InfoModule", "最新消息");
        pageTitles.put("Category", "商品分類");
        pageTitles.put("Location", "門市資訊");
        pageTitles.put("PromotionList", "活動優惠");
    }
}
