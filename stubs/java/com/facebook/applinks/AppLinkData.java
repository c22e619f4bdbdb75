package com.facebook.applinks;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's deferred app links: there is never a deferred link, so the
 * handler is told so at once.
 */
public class AppLinkData {

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        // The handler runs at once on the caller's thread. The real SDK calls it after a
        // background fetch.
        completionHandler.onDeferredAppLinkDataFetched(null);
    }
}
