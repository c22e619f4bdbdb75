/*
 * Cart fragment base that sends item quantity changes to the server. updateQty builds an update
 * request from the item's sale page, SKU, group and quantity, serializes it with the shared Gson,
 * and subscribes a ReturnCodeSubscriber that hands the server's ReturnCode to the item view.
 * Pending requests are dropped when the fragment stops.
 */
package app.common;

import android.view.Menu;

import com.torlanix.data.model.apirequest.ShoppingCartUpdateQtyValue;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class CartQtyUpdater extends BaseActionFragment {

    CompositeSubscription subscriptions = new CompositeSubscription();

    public final void updateQty(ItemView view, CartItem item) {
        ShoppingCartUpdateQtyValue param = new ShoppingCartUpdateQtyValue();
        param.SalePageId = item.getSalePageId();
        param.ShopId = 329;
        param.SaleProductSKUId = item.getSaleProductSKUId();
        param.SalePageGroupSeq = item.getSalePageGroupSeq();
        // The quantity already set on the item is the one sent, so callers must update the item
        // first.
        param.Qty = item.getQty();
        String json = ApiInitializer.gson.toJson(param);
        Observable<ReturnCode> observable = TorlaNixApiClient.updateShoppingCartQty(json);
        // The ItemView serves as the ResultCallback, so the view that triggered the change
        // receives the result.
        subscriptions.add(observable.subscribe(new ReturnCodeSubscriber(this, view)));
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear, rather than unsubscribe, keeps the composite usable, so updateQty still works
        // after the fragment restarts.
        subscriptions.clear();
    }

    @Override
    public final ToolbarMenu getMenu(Menu menu) {
        return new CartToolbarMenu();
    }

}
