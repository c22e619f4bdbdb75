/*
 * Wraps the shop information reply: a return code and the data block holding the three tab
 * payloads.
 */
package com.torlanix.data.model.shopintroduction;

/**
 * Reply of getShopInformation.
 */
public class ShopInformation {

    private String ReturnCode;
    private ShopInformationData Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public ShopInformationData getData() {
        return Data;
    }
}
