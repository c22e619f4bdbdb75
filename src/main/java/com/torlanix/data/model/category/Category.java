/*
 * Holds one category's id, name and count, and unlike most replies here it has setters, so its
 * fields can be changed after loading. ShopCategoryList returns these.
 */
package com.torlanix.data.model.category;

/**
 * A sale page category of a promotion or of the shop.
 */
public class Category {

    private int CategoryId;
    private String Name;
    private int Count;

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }

    public String getName() {
        return Name;
    }

    public int getCount() {
        return Count;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setCount(int count) {
        Count = count;
    }
}
