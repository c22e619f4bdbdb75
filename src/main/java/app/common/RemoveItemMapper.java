/*
 * A Func1 for an Rx chain that ignores its input and returns a shopping-cart remove-item request
 * built from the fields fixed at construction.
 */
package app.common;

import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

/**
 * Maps any input to a removal request for the item fixed at construction.
 */
final class RemoveItemMapper implements Func1 {

    private CartQtyUpdater presenter;
    private int shopId;
    private int salePageId;
    private int skuId;
    private int groupSeq;

    RemoveItemMapper(CartQtyUpdater pres, int shop, int page, int sku, int seq) {
        presenter = pres;
        shopId = shop;
        salePageId = page;
        skuId = sku;
        groupSeq = seq;
    }

    /**
     * The request is built from skuId and salePageId plus ShoppingCartManager's NORMAL_CART and
     * WHOLE_LINE constants, the same fields on every call.
     */
    @Override
    public final Object call(Object o) {
        // The input is ignored; every call removes the same shop, page, SKU and group item.
        return TorlaNixApiClient.getShoppingCartRemoveItem(skuId, salePageId, ShoppingCartManager.NORMAL_CART, ShoppingCartManager.WHOLE_LINE);
    }

}
