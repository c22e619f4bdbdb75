package app.common;

/**
 * Resolves fan-page links off the main thread; the result is posted as a FanPageRedirectEvent.
 */
public class FanPageResolver {

    public static boolean isFanPageUrl(String url) {
        return url != null && url.contains("facebook.com");
    }

    public void resolve(String url) {
        new Thread(new FanPageRedirectRunnable(this, url)).start();
    }
}
