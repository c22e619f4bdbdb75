/*
 * Turns a cart-count response into a saved count. For each emitted value it parses the string as
 * an integer, saves it, posts a count-changed event on the app bus, then runs the optional
 * completion callback.
 */
package app.common;

import com.torlanix.event.ShoppingCartCountEvent;

public final class CartCountSubscriber extends BaseSubscriber {

    private CartCountStore store;
    private CartCountStore.CompletionCallback callback;

    public CartCountSubscriber(CartCountStore cartCountStore, CartCountStore.CompletionCallback completionCallback) {
        store = cartCountStore;
        callback = completionCallback;
    }

    @Override
    public final void onNext(Object o) {
        String json = (String) o;
        // A body such as "3" yields 3; a non-numeric body makes Integer.valueOf throw
        // NumberFormatException before anything is saved.
        int cartCount = Integer.valueOf(json);
        store.store.saveCount(cartCount);
        // Posted only after the save, so event handlers read the new count.
        AppEventBus.getInstance().post(new ShoppingCartCountEvent());
        if (callback != null) {
            callback.onComplete();
        }
    }

}
