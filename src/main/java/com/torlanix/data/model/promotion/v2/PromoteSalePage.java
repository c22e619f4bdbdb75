/*
 * Unwraps the promotion sale page reply: Data holds a page object whose list gives the sale pages
 * with their SKUs.
 */
package com.torlanix.data.model.promotion.v2;

import java.util.List;

/**
 * Reply of getPromoteSalePageList.
 */
public class PromoteSalePage {

    /**
     * Null unless the reply carries Data; check it before calling getSalePageList.
     */
    private PageData Data;

    public PageData getData() {
        return Data;
    }

    public static class PageData {

        private List<PromoteSalePageList> SalePageList;

        public List<PromoteSalePageList> getSalePageList() {
            return SalePageList;
        }
    }
}
