/*
 * Any list row that also carries a Category; CategoryItem is the plain implementation.
 */
package app.common;

import com.torlanix.data.model.category.Category;

/**
 * A category row: the header that shows the chosen category.
 */
public interface CategoryEntry extends ListItem {

    Category getCategory();
}
