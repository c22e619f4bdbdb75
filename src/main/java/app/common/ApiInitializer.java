/*
 * Holds the active server config and the shared Gson, and derives the API URL and the two cookie
 * domains from that config. init must be called before any getter, or they dereference a null
 * config.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;

/**
 * Holds the active server config, the shared Gson and the two web domains that carry cookies.
 */
public class ApiInitializer {

    /**
     * A plain Gson until init replaces it with the one from ServiceFactory.
     */
    public static Gson gson = new Gson();

    private static ServerConfig serverConfig;

    public static void init(ServerConfig config) {
        serverConfig = config;
        gson = ServiceFactory.getGson();
    }

    public static ServerConfig getServerConfig() {
        return serverConfig;
    }

    /** The web API server, e.g. for pages of it opened in the WebView. */
    public static String getApiBaseUrl() {
        // Always uses HTTPS and only the configured host name, with no path.
        return "https://" + serverConfig.apiServerHostName;
    }

    /** The app domain: primary domain of the WebView cookies. */
    public static String getPrimaryDomain() {
        return serverConfig.appDomainName;
    }

    /** The website domain: secondary domain of the WebView cookies. */
    public static String getSecondaryDomain() {
        return serverConfig.websiteDomainName;
    }

    /** Opens this app's page in the app store. */
    public static Intent createMarketIntent(Activity activity) {
        // The market scheme is handled by an installed app store; the intent is only built here
        // and not started.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
    }
}
