package com.torlanix.data.model.salepage;

/**
 * Reply of getSalePageMoreInfo.
 */
public class SalePageMoreInfo {
}
