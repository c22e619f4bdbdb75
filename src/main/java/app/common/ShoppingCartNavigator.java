/*
 * Starts the cart screen by sending ContentRedirectActivity's action, limited to this app's own
 * package, with the controller's class name as the fragment to show.
 */
package app.common;

import android.content.Context;
import android.content.Intent;

public final class ShoppingCartNavigator {

    private ShoppingCartNavigator() {
    }

    /** Opens the cart screen (ShopCartController) in ContentRedirectActivity. */
    public static void openCart(Context context) {
        // setPackage keeps the implicit intent from resolving to another app's activity.
        context.startActivity(new Intent(ContentRedirectActivity.ACTION).setPackage(context.getPackageName())
                .putExtra(ContentRedirectActivity.EXTRA_FRAGMENT, ShopCartController.class.getName()));
    }
}
