/*
 * Feeds the category dropdown: positions double as ids, and each row is a padded TextView with the
 * name and count filled into a format string. The constructor also builds a CategorySelector
 * around this adapter, so the popup is created together with its data and is reached through
 * selector.
 */
package app.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlanix.data.model.category.Category;

import java.util.ArrayList;

/**
 * The categories of a promotion, as rows of the category dropdown.
 */
public class CategoryAdapter extends BaseAdapter {

    final CategorySelector selector;
    private final ArrayList<CategoryItem> items;

    public CategoryAdapter(Context context, ArrayList<CategoryItem> items) {
        this.items = items;
        this.selector = new CategorySelector(context, this);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CategoryItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
        // This is 12dp in pixels, so at density 2.0 it is 24 pixels on each side.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        Category category = getItem(position).getCategory();
        row.setText(parent.getContext().getString(R.string.promotion_category_count, category.getName(), category.getCount()));
        return row;
    }
}
