/*
 * Carries just the id, title and price needed to list a product.
 */
package com.torlanix.data.model.salepage;

/**
 * Short form of a sale page, as listed on home and category pages.
 */
public class SalePageShort {

    public int SalePageId;
    public String Title;
    public double Price;
}
