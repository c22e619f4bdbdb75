package com.torlanix.data.model.promotion.discount;

/**
 * Reply of getShopPromotionDiscountList and getListForCrmMemberTier.
 */
public class PromotionDiscount {

    private String ReturnCode;

    public String getReturnCode() {
        return ReturnCode;
    }
}
