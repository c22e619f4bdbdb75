/*
 * Works directly on the fragment's lists. It puts the chosen entry where the old category row was,
 * drops the current sale page rows, redraws, shows the loading view and starts loading the new
 * category's pages.
 */
package app.common;

import android.view.View;

/**
 * Shows the sale pages of the category picked in the dropdown, in place of the current ones.
 */
final class CategoryClickListener {

    private final PromotionDetailFragment fragment;

    CategoryClickListener(PromotionDetailFragment fragment) {
        this.fragment = fragment;
    }

    void onCategoryClick(CategoryEntry entry) {
        // categoryItem must be in items; otherwise indexOf gives -1 and set throws.
        fragment.items.set(fragment.items.indexOf(fragment.categoryItem), entry);
        fragment.categoryItem = entry;
        fragment.items.removeAll(fragment.salePageItems);
        fragment.salePageItems.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.loadingView.setVisibility(View.VISIBLE);
        fragment.loadSalePages();
    }
}
