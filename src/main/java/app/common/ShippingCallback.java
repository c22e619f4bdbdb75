/*
 * Callback that receives a shop's ShopShipping once its request ends.
 */
package app.common;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

public interface ShippingCallback {

    /** shipping is null when the request failed. */
    void onShippingLoaded(ShopShipping shipping);
}
