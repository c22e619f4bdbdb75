package com.torlanix.data.model.search;

/**
 * One element of the getShopSalePageTermListByKeyword reply.
 */
public class SearchTerm {
}
