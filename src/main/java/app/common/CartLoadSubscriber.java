package app.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

/**
 * Caches and parses a freshly loaded cart for the presenter.
 */
final class CartLoadSubscriber extends BaseSubscriber {

    private ShoppingCartBase mPresenter;
    private CartCallback mCallback;

    CartLoadSubscriber(ShoppingCartBase presenter, CartCallback callback) {
        mPresenter = presenter;
        mCallback = callback;
    }

    @Override
    public final void onNext(Object o) {
        String data = (String) o;
        // The raw JSON is cached before parsing, so submitCart and SoldOutRemoveMapper read this
        // response even if parsing it fails.
        CartCache.getInstance().json = data;
        JsonElement rootElement = new JsonParser().parse(data);
        mPresenter.cartData = ApiInitializer.gson.fromJson(rootElement, ShoppingCartV4.class);
        if (mCallback != null) {
            mCallback.onCartLoaded(mPresenter.cartData);
        }
    }

}
