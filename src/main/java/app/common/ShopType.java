/*
 * The three kinds a ShopInfo's type can take.
 */
package app.common;

public enum ShopType {
    PhpShop,
    WhiteLabel,
    Mall
}
