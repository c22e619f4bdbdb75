/*
 * Groups the introduce, shopping notice and customer service payloads; each of the three is
 * Parcelable on its own while this holder is not, so one tab's payload can be parceled without the
 * rest.
 */
package com.torlanix.data.model.shopintroduction;

/**
 * The three tab payloads of the shop information screen.
 */
public class ShopInformationData {

    private ShopIntroduceData ShopIntroduceData;
    private ShopShoppingNoticeData ShopShoppingNoticeData;
    private ShopCustomerServiceData ShopCustomerServiceData;

    public ShopIntroduceData getShopIntroduceData() {
        return ShopIntroduceData;
    }

    public ShopShoppingNoticeData getShopShoppingNoticeData() {
        return ShopShoppingNoticeData;
    }

    public ShopCustomerServiceData getShopCustomerServiceData() {
        return ShopCustomerServiceData;
    }
}
