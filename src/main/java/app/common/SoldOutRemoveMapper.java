/*
 * Used as a mapping step on a cart item. It empties the SoldoutSalePageList of the cached cart
 * JSON in CartCache and writes the reserialised JSON back. It then returns the server request that
 * drops that item's whole line from the normal cart.
 */
package app.common;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

/**
 * Clears the sold-out list in the cached cart JSON, then returns a request that removes the given
 * item from the server cart.
 */
final class SoldOutRemoveMapper implements Func1 {

    private CartQtyUpdater presenter;

    SoldOutRemoveMapper(CartQtyUpdater pres) {
        presenter = pres;
    }

    @Override
    public final Object call(Object o) {
        SalePageList data = (SalePageList) o;

        //- Remove all sold out items
        CartCache holder = CartCache.getInstance();
        // Expects the cache to hold an object with Data.SoldoutSalePageList; a missing key makes
        // get return null and the chained call throw, before anything is written back.
        JsonObject rootObject = new JsonParser().parse(holder.json).getAsJsonObject();
        JsonObject dataObject = rootObject.get("Data").getAsJsonObject();
        JsonArray array = dataObject.get("SoldoutSalePageList").getAsJsonArray();
        if (array != null) {
            // Iterates backwards so each index still exists after earlier removals shrink the
            // array.
            for (int i = array.size() - 1; i >= 0; i--) {
                array.remove(array.get(i).getAsJsonObject());
            }
        }
        // The cleared list is written back into the cache before the removal request is returned.
        holder.json = ApiInitializer.gson.toJson(rootObject);

        // WHOLE_LINE as qty removes the entire line rather than one unit, and NORMAL_CART targets
        // the shopper's ordinary cart.
        return TorlaNixApiClient.getShoppingCartRemoveItem(
                data.getSaleProductSKUId(),
                data.getSalePageId(),
                ShoppingCartManager.NORMAL_CART,
                ShoppingCartManager.WHOLE_LINE
        );
    }

}
