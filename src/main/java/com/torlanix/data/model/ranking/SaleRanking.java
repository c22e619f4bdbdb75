package com.torlanix.data.model.ranking;

/**
 * Reply of getHotSaleRanking.
 */
public class SaleRanking {
}
