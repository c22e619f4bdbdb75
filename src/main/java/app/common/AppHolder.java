/*
 * Static access to the ShopApplication instance for code without a context.
 */
package app.common;

/**
 * Gives the application to code that has no context at hand.
 */
public final class AppHolder {

    private AppHolder() {
    }

    public static ShopApplication getInstance() {
        return ShopApplication.getInstance();
    }
}
