/*
 * Implementers deliver the loaded cart through the CartCallback they are passed.
 */
package app.common;

public interface CartFetcher {

    /** Loads the cart from the server. */
    void fetchCart(CartCallback callback);
}
