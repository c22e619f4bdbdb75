package com.torlanix.data.model.salepage;

/**
 * Reply of getSalePageRealTimeData.
 */
public class SalePageRealTimeDatum {
}
