/*
 * Runnable that redraws the cart screen with showCart from the cart data it already holds, without
 * fetching.
 */
package app.common;

/**
 * Redraws the cart screen from the cart it holds.
 */
final class ShopCartRefresh implements Runnable {

    private final ShopCartController controller;

    ShopCartRefresh(ShopCartController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.showCart();
    }
}
