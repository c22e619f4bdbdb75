/*
 * Works like CartFetcher, except the recomputed cart comes back through the CartCallback.
 */
package app.common;

public interface CartSyncer {

    /** Has the server recompute the cached cart. */
    void submitCart(CartCallback callback);
}
