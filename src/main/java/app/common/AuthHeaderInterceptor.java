/*
 * OkHttp interceptor that copies the stored auth cookie into each request's Authorization header.
 */
package app.common;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the member's stored auth cookie as the Authorization header of login requests.
 */
public class AuthHeaderInterceptor implements Interceptor {

    private final ShopApplication application;

    public AuthHeaderInterceptor(ShopApplication application) {
        this.application = application;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The preference is read on every request, so a new login or logout takes effect on the
        // next call.
        String auth = PrefsManager.get(application).preferences.getString("com.torlanix.cookie.auth", null);
        // With no stored value, the request goes out unchanged.
        if (auth != null) {
            // header() replaces any Authorization header the request already had.
            request = request.newBuilder().header("Authorization", auth).build();
        }
        return chain.proceed(request);
    }
}
