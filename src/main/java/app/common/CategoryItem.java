/*
 * An immutable CategoryEntry wrapping one Category, the item type CategoryAdapter lists in the
 * dropdown.
 */
package app.common;

import com.torlanix.data.model.category.Category;

public class CategoryItem implements CategoryEntry {

    private final Category category;

    public CategoryItem(Category category) {
        this.category = category;
    }

    @Override
    public Category getCategory() {
        return category;
    }
}
