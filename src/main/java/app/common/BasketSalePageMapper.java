package app.common;

import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

/**
 * Maps a basket sale page to the add-to-cart api request.
 */
public final class BasketSalePageMapper implements Func1
{
    private ShoppingCartManager owner;

    public BasketSalePageMapper(ShoppingCartManager owner)
    {
        this.owner = owner;
    }

    /**
     * Turns each basket item into one add-to-cart request for its sale page and SKU; an add puts
     * one unit in the cart, as each basket pick holds one.
     */
    @Override
    public final Object call(Object response)
    {
        BasicBasketSalePageList data = (BasicBasketSalePageList) response;
        return TorlaNixApiClient.getAddToShoppingCart(ShoppingCartManager.ADD,
                data.getSaleProductSKUId(), data.getSalePageId(), ShoppingCartManager.getShoppingCartType(owner));
    }
}
