/*
 * Adds a list of basket sale pages to the shopper's normal cart and reloads the cart item count.
 * addToCart turns each basket entry into its own add request through BasketSalePageMapper, which
 * reads the cart type back through getShoppingCartType. Api5102Counter gathers the replies for the
 * callback. refreshCount fetches the count for the same cart type and hands it to a
 * CartCountSubscriber writing through a CartCountStore built on the given context.
 */
package app.common;

import android.content.Context;

import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.List;

import rx.Observable;
import rx.Subscription;

/**
 * Puts basket sale pages into the cart and keeps the stored cart count current.
 */
public final class ShoppingCartManager {

    /** addOrUpdateType of getAddToShoppingCart: one more unit of the SKU. */
    public static final int ADD = 1;
    /** The shopper's ordinary cart. */
    public static final int NORMAL_CART = 1;
    /** qty of getShoppingCartRemoveItem that takes the whole line out. */
    public static final int WHOLE_LINE = 0;

    /**
     * Fixed at NORMAL_CART, so the adds and the count request always address the same cart.
     */
    private final int shoppingCartType = NORMAL_CART;

    /** The cart type the adds go to (read by BasketSalePageMapper). */
    static int getShoppingCartType(ShoppingCartManager manager) {
        return manager.shoppingCartType;
    }

    /** One add per basket entry; callback gets how many were refused for lack of stock. */
    public Subscription addToCart(List<BasicBasketSalePageList> salePages, AddToCartCallback callback) {
        // flatMap merges the per-entry requests, so their replies may reach the counter in any
        // order; an empty list completes at once without any request.
        return Observable.from(salePages).flatMap(new BasketSalePageMapper(this)).subscribe(new Api5102Counter(this, callback));
    }

    /** Stores the server's cart count, posts ShoppingCartCountEvent, then runs callback (may be null). */
    public Subscription refreshCount(Context context, CartCountStore.CompletionCallback callback) {
        return TorlaNixApiClient.getShoppingCartItemCount(shoppingCartType)
                .subscribe(new CartCountSubscriber(new CartCountStore(context), callback));
    }
}
