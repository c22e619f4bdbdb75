/*
 * Maps each ShopType ordinal to a switch case: PhpShop is 1, WhiteLabel 2, Mall 3, and all others
 * stay 0. A constant missing at run time is skipped.
 */
package app.common;

public final class EnumSwitchMap {
    public static final int[] shopTypeMap = new int[ShopType.values().length];

    static {
        try {
            shopTypeMap[ShopType.PhpShop.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            shopTypeMap[ShopType.WhiteLabel.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            shopTypeMap[ShopType.Mall.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
