/*
 * Prefixed field names match the reply's keys for page id, title and price.
 */
package com.torlanix.data.model.ranking;

/**
 * One entry of the hot-sale ranking.
 */
public class SaleRankingData {

    public long HotSaleRanking_SalePageId;
    public String HotSaleRanking_Title;
    public double HotSaleRanking_Price;
}
