package app.common;

import com.google.gson.Gson;

/**
 * Holds the active server config, the shared Gson and the two web domains that carry cookies.
 */
public class ApiInitializer {

    public static Gson gson = new Gson();

    private static ServerConfig serverConfig;

    public static void init(ServerConfig config) {
        serverConfig = config;
        gson = ServiceFactory.getGson();
    }

    public static ServerConfig getInstance() {
        return serverConfig;
    }

    /** The web API server, e.g. for pages of it opened in the WebView. */
    public static String getApiBaseUrl() {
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
}
