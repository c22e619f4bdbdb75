/*
 * A single instance, created when the class loads, exposes the JSON as a public field that callers
 * read and replace directly.
 */
package app.common;

/**
 * The raw JSON of the cart the server last sent.
 */
public final class CartCache {

    private static final CartCache INSTANCE = new CartCache();

    public String json;

    public static CartCache getInstance() {
        return INSTANCE;
    }
}
