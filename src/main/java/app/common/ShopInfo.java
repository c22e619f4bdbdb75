/*
 * Mutable holder of a shop id and a ShopType; type stays null until it is set.
 */
package app.common;

/**
 * A shop: its id and type.
 */
public class ShopInfo {

    public int shopId;
    public ShopType type;
}
