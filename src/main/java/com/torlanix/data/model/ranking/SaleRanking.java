/*
 * Wraps the hot-sale ranking list, so an entry's rank follows from its index in Data.
 */
package com.torlanix.data.model.ranking;

import java.util.List;

/**
 * Reply of getHotSaleRanking.
 */
public class SaleRanking {

    /** Best seller first. */
    private List<SaleRankingData> Data;

    public List<SaleRankingData> getData() {
        return Data;
    }
}
