/*
 * Binds the toolbar cart icon's badge to the cart count kept in CartCountStore preferences;
 * MenuBadge runs the base holder's refresh first, then reads the count and shows or hides the
 * badge.
 */
package app.common;

import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.torlanix.ShoppingCartActionProvider;

/**
 * The cart item of the options menu (menu_main).
 */
public final class ShoppingCartMenu {

    /**
     * Holder for the nested class only; nothing here creates an instance.
     */
    private ShoppingCartMenu() {
    }

    /**
     * Keeps the cart item's badge in step with the stored cart count.
     */
    public static final class MenuBadge extends BasketMenuHolder {

        public MenuBadge(Menu menu) {
            super(menu);
        }

        @Override
        public void refresh() {
            super.refresh();
            MenuItem item = menu.findItem(R.id.menu_cart);
            // Either the item or its action provider may be missing, so each step is null-checked
            // and the badge is left as it is then.
            ShoppingCartActionProvider provider = item == null ? null
                    : (ShoppingCartActionProvider) MenuItemCompat.getActionProvider(item);
            if (provider != null && provider.cartBadgeView != null) {
                // A missing count reads as 0, which hides the badge; a count of 3 shows "3" and
                // makes it visible.
                int count = provider.cartStore.preferences.getInt(CartCountStore.CartCountPrefs.countKey, 0);
                provider.cartBadgeView.setText(String.valueOf(count));
                provider.cartBadgeView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }
}
