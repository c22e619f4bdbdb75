/*
 * Tells a sale page grid whether its pages come from a promotion or from the shop.
 */
package app.common;

/**
 * Where the sale pages of a grid come from.
 */
public enum PageSource {
    PromotionSalePage,
    Shop
}
