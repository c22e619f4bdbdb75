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
     * Turns each basket item into one add-to-cart request, passing its sale page, SKU and quantity
     * unchanged.
     */
    @Override
    public final Object call(Object response)
    {
        BasicBasketSalePageList data = (BasicBasketSalePageList) response;
        return TorlaNixApiClient.addToShoppingCart(ShoppingCartManager.access$2300(owner),
                data.getSalePageId(), data.getSaleProductSKUId(), data.getQty());
    }
}
