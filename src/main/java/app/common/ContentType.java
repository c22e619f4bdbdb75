/*
 * Its single value, Shop, is the kind that CouponFragmentHost.newInstance takes as a category
 * owner.
 */
package app.common;

/**
 * Whose categories a sale-page list shows.
 */
public enum ContentType {
    Shop
}
