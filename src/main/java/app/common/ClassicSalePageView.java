/*
 * Fixes the base SalePageView to a horizontal orientation, with 64 as its size argument.
 */
package app.common;

import android.content.Context;

/**
 * A sale page as a list row: small picture left of its title and price.
 */
public class ClassicSalePageView extends SalePageView {

    public ClassicSalePageView(Context context) {
        super(context, HORIZONTAL, 64);
    }
}
