/*
 * Wraps one non-null ShopInfo in a public, reassignable field.
 */
package app.common;

import android.support.annotation.NonNull;

public final class ShopHolder {
    @NonNull
    public ShopInfo shop;

    public ShopHolder(@NonNull ShopInfo shop) {
        this.shop = shop;
    }
}
