/*
 * Forwards shop shipping results to the optional callback.
 */
package app.common;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

final class ShippingSubscriber extends BaseSubscriber {

    private ShoppingCartBase presenter;
    private ShippingCallback callback;

    ShippingSubscriber(ShoppingCartBase pres, ShippingCallback cb) {
        presenter = pres;
        callback = cb;
    }

    @Override
    public final void onNext(Object o) {
        ShopShipping data = (ShopShipping) o;
        if (callback != null) {
            callback.onShippingLoaded(data);
        }
    }

    /**
     * On error the callback is still invoked, with null, so callbacks must treat null as a failed
     * shipping load.
     */
    @Override
    public final void onError(Throwable e) {
        if (callback != null) {
            callback.onShippingLoaded(null);
        }
    }

}
