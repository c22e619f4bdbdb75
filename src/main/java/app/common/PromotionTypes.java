/*
 * Classifies a promotion from its two type strings. Both checks also need a discount type of Rate
 * or Price, so any other value, including null, matches neither.
 */
package app.common;

/**
 * Which screen shows a promotion, by its TypeDef (what the shopper must reach) and its
 * DiscountTypeDef (what the discount is).
 */
public final class PromotionTypes {

    private PromotionTypes() {
    }

    /** Pick-any-N promotions: their sale pages in a grid with a basket. */
    public static boolean isDetailType(String typeDef, String discountTypeDef) {
        // Calling equals on the literal keeps a null typeDef from throwing; the check just returns
        // false.
        return "ReachQty".equals(typeDef) && isDiscount(discountTypeDef);
    }

    /** Spend-over-an-amount promotions: a plain list of their sale pages. */
    public static boolean isListType(String typeDef, String discountTypeDef) {
        return "ReachPrice".equals(typeDef) && isDiscount(discountTypeDef);
    }

    private static boolean isDiscount(String discountTypeDef) {
        return "Rate".equals(discountTypeDef) || "Price".equals(discountTypeDef);
    }
}
