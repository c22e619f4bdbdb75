/*
 * Builds one OkHttpClient per call from a header interceptor, a caller's list of further
 * interceptors and, when the system property is set, a last interceptor that rewrites each
 * request's scheme, host and port. The property and the server config are read only while the
 * client is built, so clients built before the property changes keep their old behaviour.
 */
package app.common;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the app's HTTP clients. The system property "torlanix.server" (a base URL such as
 * http://127.0.0.1:8089) sends every request to that server instead of the configured hosts,
 * keeping the path; without it nothing changes.
 */
public class HttpClientFactory {

    public static final String SERVER_PROPERTY = "torlanix.server";

    /**
     * Application interceptors run in the order added: the header interceptor first, then the list
     * in order, then the redirect. The redirect therefore sees the request after every other
     * interceptor has changed it.
     */
    public static OkHttpClient create(ServerConfig serverConfig, HeaderInterceptor headerInterceptor, List interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(headerInterceptor);
        for (Object interceptor : interceptors) {
            // The list is raw, so an element that is not an Interceptor fails here with a
            // ClassCastException.
            builder.addInterceptor((Interceptor) interceptor);
        }
        final String server = System.getProperty(SERVER_PROPERTY);
        if (server != null) {
            final HttpUrl target = HttpUrl.get(server);
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder()
                            .scheme(target.scheme()).host(target.host()).port(target.port()).build())
                    .build()));
        }
        if (serverConfig.overrideHostNameVerify) {
            builder.hostnameVerifier((hostname, sslSession) -> true);
        }
        return builder.build();
    }
}
