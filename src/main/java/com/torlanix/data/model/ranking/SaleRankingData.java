package com.torlanix.data.model.ranking;

/**
 * One entry of the hot-sale ranking.
 */
public class SaleRankingData {

    public long HotSaleRanking_SalePageId;
}
