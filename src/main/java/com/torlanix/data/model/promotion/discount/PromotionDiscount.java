/*
 * Maps a discount list reply into a return code and the promotions it lists, each carrying only
 * its int id and title.
 */
package com.torlanix.data.model.promotion.discount;

import java.util.List;

/**
 * Reply of getShopPromotionDiscountList and getListForCrmMemberTier: promotions and their
 * discounts.
 */
public class PromotionDiscount {

    /**
     * Kept as the raw string; callers decide which values mean success.
     */
    private String ReturnCode;
    private List<Discount> Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public List<Discount> getData() {
        return Data;
    }

    public static class Discount {
        private int PromotionId;
        private String Title;

        public int getPromotionId() {
            return PromotionId;
        }

        public String getTitle() {
            return Title;
        }
    }
}
