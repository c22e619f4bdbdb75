/*
 * Adds one always-shown item that carries an Intent to MainActivity, which the system starts when
 * the item is chosen. FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity rather than
 * stacking another on top.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The cart's toolbar: "continue shopping" back to the home screen.
 */
public class CartToolbarMenu implements ToolbarMenu {

    @Override
    public void build(Menu menu, Context context) {
        menu.add(R.string.cart_continue_shopping)
                .setIntent(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
}
