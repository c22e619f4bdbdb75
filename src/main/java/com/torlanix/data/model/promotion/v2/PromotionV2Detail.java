/*
 * Maps the detailed promotion reply: a return code and a data block with the promotion's type and
 * discount type codes, its categories, the sale page count summed over all of them, and its end
 * time as a DateTimeValue.
 */
package com.torlanix.data.model.promotion.v2;

import com.torlanix.data.model.DateTimeValue;
import com.torlanix.data.model.category.Category;

import java.util.List;

/**
 * Reply of getPromotionDetailV2.
 */
public class PromotionV2Detail {

    private String ReturnCode;
    private DetailData Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public DetailData getData() {
        return Data;
    }

    public static class DetailData {

        /**
         * Both type codes stay strings; callers compare them against the values they know.
         */
        private String TypeDef;
        private String DiscountTypeDef;
        private List<Category> Category;
        private int TotalSalePageCountForAllCategory;
        private DateTimeValue EndDateTime;

        public String getTypeDef() {
            return TypeDef;
        }

        public String getDiscountTypeDef() {
            return DiscountTypeDef;
        }

        public List<Category> getCategory() {
            return Category;
        }

        public int getTotalSalePageCountForAllCategory() {
            return TotalSalePageCountForAllCategory;
        }

        public DateTimeValue getEndDateTime() {
            return EndDateTime;
        }
    }
}
