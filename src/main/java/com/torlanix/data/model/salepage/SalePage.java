/*
 * Wraps one sale page's data under a lowercase data field.
 */
package com.torlanix.data.model.salepage;

/**
 * Reply of getSalePage.
 */
public class SalePage {

    public SalePageData data;
}
