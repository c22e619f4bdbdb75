/*
 * Case-insensitive string tests on a coupon's type.
 */
package app.common;

/**
 * The e-coupon types (TypeDef) the app knows.
 */
public class CouponTypeHelper {

    /** Ordinary coupons: taken with a tap, their count shown as plain text. */
    public static boolean checkType(String typeDef) {
        return "normal".equalsIgnoreCase(typeDef);
    }

    /** Normal, FirstDownload and Code coupons are shown; other types are left out. */
    public static boolean isSupportedType(String typeDef) {
        // Example: "FirstDownload" and "CODE" pass; null fails, because equalsIgnoreCase returns
        // false for a null argument.
        return checkType(typeDef) || "firstdownload".equalsIgnoreCase(typeDef) || "code".equalsIgnoreCase(typeDef);
    }
}
