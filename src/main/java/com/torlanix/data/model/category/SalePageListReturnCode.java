/*
 * Holds one page of sale pages, each with an id, title and price, read through getters. TotalSize
 * counts every page in the category, so it can exceed the list's size while more pages remain.
 */
package com.torlanix.data.model.category;

import java.util.List;

/**
 * Reply of getSalePageListByShopCategory.
 */
public class SalePageListReturnCode {

    private Data Data;

    public Data getData() {
        return Data;
    }

    public static class Data {

        private List<SalePage> SalePageList;
        /** Sale pages in the category, over all pages of the reply. */
        private int TotalSize;

        public List<SalePage> getSalePageList() {
            return SalePageList;
        }

        public int getTotalSize() {
            return TotalSize;
        }
    }

    /**
     * Price is a double, so amounts keep any fraction the server sends.
     */
    public static class SalePage {

        private int SalePageId;
        private String Title;
        private double Price;

        public int getSalePageId() {
            return SalePageId;
        }

        public String getTitle() {
            return Title;
        }

        public double getPrice() {
            return Price;
        }
    }
}
