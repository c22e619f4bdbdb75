package com.torlanix.data.model.layout;

/**
 * Reply of getRecommendSalePageList.
 */
public class RecommendSalePageListReturnCode {
}
