/*
 * Holds one product's id, title, price and shop name, its images, and the path to its trade order
 * list.
 */
package com.torlanix.data.model.salepage;

import java.util.ArrayList;

/**
 * The data of one sale page (product).
 */
public class SalePageData {

    public int Id;
    public String Title;
    public double Price;
    public String ShopName;
    /**
     * Images keep the reply's order; each PicUrl needs a scheme added before it is used as an
     * absolute URL.
     */
    public ArrayList<Image> ImageList;
    public Link TradesOrderListUri;

    public static class Image {

        /**
         * Scheme-relative URL ("//host/path").
         */
        public String PicUrl;
    }

    public static class Link {

        public String Path;
    }
}
