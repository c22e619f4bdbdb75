/*
 * Holds the shop's categories as Category objects.
 */
package com.torlanix.data.model.category;

import java.util.List;

/**
 * Reply of getShopCategoryList.
 */
public class ShopCategoryList {

    private List<Category> Data;

    public List<Category> getData() {
        return Data;
    }
}
