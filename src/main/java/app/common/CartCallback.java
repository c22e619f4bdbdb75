/*
 * Receives the parsed cart when a CartFetcher or CartSyncer request completes.
 */
package app.common;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

public interface CartCallback {
    void onCartLoaded(ShoppingCartV4 cart);
}
