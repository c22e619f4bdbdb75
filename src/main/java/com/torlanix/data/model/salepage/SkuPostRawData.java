/*
 * Sent as the request body; the constructor stores the already joined id string as is.
 */
package com.torlanix.data.model.salepage;

/**
 * Request body of getSellingQtyListNew.
 */
public class SkuPostRawData {

    /**
     * Comma-separated ids, e.g. "4,5".
     */
    private String Items;

    public SkuPostRawData(String items) {
        Items = items;
    }
}
