/*
 * Holds the shop id, category ids, maximum count, order and start index of the recommendation
 * request.
 */
package com.torlanix.data.model.apirequest;

import java.util.ArrayList;

/**
 * Request of getRecommendSalePageList; the client flattens it into form keys.
 */
public class RecommendSalePageListValue {

    public int shopId;
    public ArrayList<Integer> cidList;
    public int maxCount;
    public String orderby;
    public int startIndex;
}
