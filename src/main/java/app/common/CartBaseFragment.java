package app.common;

/**
 * Base of the cart screen: quantity updates (CartQtyUpdater) plus the cart requests.
 */
public abstract class CartBaseFragment extends CartQtyUpdater {

    /** Drops the cart requests still pending. */
    public abstract void clearSubscriptions();
}
