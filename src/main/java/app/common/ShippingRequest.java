package app.common;

/**
 * Asks ShoppingCartBase.fetchShippingInfo for the shop's shipping terms.
 */
public interface ShippingRequest extends ShippingCallback {
}
