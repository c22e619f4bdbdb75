/*
 * createBundle stores the constant's name(), so renaming it changes the extra.
 */
package app.common;

/**
 * Where a sale page was opened from.
 */
public enum SalePageSource {
    Shop
}
