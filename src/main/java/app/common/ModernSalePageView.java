/*
 * A SalePageView preset for a vertical card layout.
 */
package app.common;

import android.content.Context;

/**
 * A sale page as a card: a large picture above its title and price.
 */
public class ModernSalePageView extends SalePageView {

    public ModernSalePageView(Context context) {
        // Fixes the base class arguments to VERTICAL and 240, so every instance shares them.
        super(context, VERTICAL, 240);
    }
}
