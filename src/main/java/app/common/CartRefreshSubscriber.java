/*
 * Handles a recalculated-cart response. It caches the raw JSON in CartCache, parses it into the
 * presenter's cartData, and notifies the optional callback with the new cart.
 */
package app.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

final class CartRefreshSubscriber extends BaseSubscriber {

    private ShoppingCartBase presenter;
    private CartCallback callback;

    CartRefreshSubscriber(ShoppingCartBase pres, CartCallback cb) {
        presenter = pres;
        callback = cb;
    }

    @Override
    public final void onNext(Object o) {
        String json = (String) o;
        CartCache cartPrefs = CartCache.getInstance();
        // Caching replaces the earlier response, so a later submitCart sends this newest cart.
        cartPrefs.json = json;
        JsonElement rootElement = new JsonParser().parse(cartPrefs.json);
        presenter.cartData = ApiInitializer.gson.fromJson(rootElement, ShoppingCartV4.class);
        if (callback != null) {
            callback.onCartLoaded(presenter.cartData);
        }
    }

}
