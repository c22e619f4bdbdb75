/*
 * Maps the promotion list reply into a list of promotions, each with an int id, a title, and start
 * and end times kept as raw strings.
 */
package com.torlanix.data.model.promotion;

import java.util.List;

/**
 * Reply of getPromotionList.
 */
public class PromotionListReturnCode {

    /**
     * Has no setter, so it stays null unless the parser fills it from the reply.
     */
    private List<Promotion> Data;

    public List<Promotion> getData() {
        return Data;
    }

    public static class Promotion {

        private int PromotionId;
        private String Title;
        /**
         * Start and end stay strings; a caller that compares times must parse them first.
         */
        private String StartDateTime;
        private String EndDateTime;

        public int getPromotionId() {
            return PromotionId;
        }

        public String getTitle() {
            return Title;
        }

        public String getStartDateTime() {
            return StartDateTime;
        }

        public String getEndDateTime() {
            return EndDateTime;
        }
    }
}
