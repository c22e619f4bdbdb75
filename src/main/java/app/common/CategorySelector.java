/*
 * The constructor creates the popup once, around the adapter. Each call to show anchors it to the
 * given view and opens it. The popup is modal, so a touch outside it dismisses it instead of
 * reaching the views beneath. Picking a row dismisses the popup first, then hands that row's
 * CategoryItem to the listener.
 */
package app.common;

import android.content.Context;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the dropdown of a CategoryAdapter under the category header.
 */
final class CategorySelector {

    CategoryClickListener listener;
    final Dropdown dropdown;

    CategorySelector(Context context, CategoryAdapter adapter) {
        dropdown = new Dropdown(context, adapter);
    }

    void show(View anchor) {
        dropdown.setAnchorView(anchor);
        dropdown.show();
    }

    static final class Dropdown extends ListPopupWindow implements AdapterView.OnItemClickListener {

        /**
         * Null until assigned; a pick with no listener only closes the popup.
         */
        CategoryClickListener listener;
        private final CategoryAdapter adapter;

        Dropdown(Context context, CategoryAdapter adapter) {
            super(context);
            this.adapter = adapter;
            setAdapter(adapter);
            setModal(true);
            setOnItemClickListener(this);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            dismiss();
            if (listener != null) {
                listener.onCategoryClick(adapter.getItem(position));
            }
        }
    }
}
