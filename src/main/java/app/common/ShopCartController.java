/*
 * Runs the cart screen. onStart fetches the cart and the shipping terms with this controller as
 * both callbacks, and onCartLoaded redraws every line from cartData, which ShoppingCartBase holds.
 * Other methods send removals, trace-list moves and quantity changes to the server. A stock
 * shortfall opens a dialog whose buttons either change the cart or reload it, and the dialog
 * fields keep the open dialog so it can be dismissed later.
 */
package app.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.Iterator;

import rx.Observable;

/**
 * The shopping cart screen: its lines with their quantities, the sold-out lines, the totals and
 * promotion discount as the server computes them, and the shop's shipping terms.
 */
public class ShopCartController extends ShoppingCartBase implements CartCallback, ShippingRequest {

    final Handler uiHandler = new Handler(Looper.getMainLooper());
    TraceListStore traceListStore;
    Dialog alertDialog;
    Dialog confirmDialog;
    private LinearLayout lines;
    private LinearLayout soldOutLines;
    private View soldOut;
    private TextView totals;
    private TextView shipping;
    private TextView empty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than at field initialisation because the activity context is only
        // available once the fragment is attached.
        traceListStore = new TraceListStore(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_cart, container, false);
        lines = (LinearLayout) view.findViewById(R.id.cart_lines);
        soldOut = view.findViewById(R.id.cart_sold_out);
        soldOutLines = (LinearLayout) view.findViewById(R.id.cart_sold_out_lines);
        totals = (TextView) view.findViewById(R.id.cart_totals);
        shipping = (TextView) view.findViewById(R.id.cart_shipping);
        empty = (TextView) view.findViewById(R.id.cart_empty);
        view.findViewById(R.id.cart_remove_sold_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeSoldOutItems();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        ViewUtils.setActionBarTitle(getString(R.string.cart_title), getActivity());
        // Both fetches run on every start, so returning to the screen reloads the cart and the
        // shipping terms.
        fetchCart(this);
        fetchShippingInfo(this);
    }

    @Override
    public void onCartLoaded(ShoppingCartV4 cart) {
        // The cart is redrawn first, then the promo code child updates from the same cart, then a
        // new ShoppingCartManager's refreshCount is subscribed. The cast requires the layout to
        // hold a PromoCodeFragment at cart_promo_code.
        showCart();
        ((PromoCodeFragment) getChildFragmentManager().findFragmentById(R.id.cart_promo_code)).onCartLoaded();
        addSubscription(new ShoppingCartManager().refreshCount(getActivity(), null));
    }

    @Override
    public void onShippingLoaded(ShopShipping shipping) {
        // A failed shipping request leaves the previous shipping text in place.
        if (shipping != null) {
            this.shipping.setText(getString(R.string.cart_shipping, shipping.Data.ShippingFee, shipping.Data.FreeShippingAmount));
        }
    }

    void showCart() {
        ShoppingCartV4.CartData data = cartData.Data;
        // Both containers are emptied before refilling, so each load replaces the rows instead of
        // appending duplicates.
        lines.removeAllViews();
        for (SalePageList line : data.SalePageList) {
            ItemView row = (ItemView) LayoutInflater.from(getActivity()).inflate(R.layout.item_cart, lines, false);
            row.bind(this, line);
            lines.addView(row);
        }
        soldOutLines.removeAllViews();
        for (SalePageList line : data.SoldoutSalePageList) {
            TextView row = new TextView(getActivity());
            row.setText(getString(R.string.cart_item, line.getTitle(), line.getPropertyName(), line.getPrice()));
            soldOutLines.addView(row);
        }
        // E.g. with no lines and two sold-out lines, the sold-out section shows and the empty text
        // stays hidden; the empty text shows only when both lists are empty.
        soldOut.setVisibility(data.SoldoutSalePageList.isEmpty() ? View.GONE : View.VISIBLE);
        empty.setVisibility(data.SalePageList.isEmpty() && data.SoldoutSalePageList.isEmpty() ? View.VISIBLE : View.GONE);
        totals.setText(getString(R.string.cart_totals, data.TotalQty, data.TotalPrice, data.PromotionDiscount, data.PayPrice));
    }

    void refreshCart() {
        fetchCart(this);
    }

    /** Takes the line out of the cart shown, before the server's cart is loaded again. */
    void removeItem(CartItem item, int groupId) {
        // An Iterator is used because removing from the list inside a for-each would throw
        // ConcurrentModificationException. Every line with the given group seq goes, and the view
        // is not redrawn here.
        for (Iterator<SalePageList> it = cartData.Data.SalePageList.iterator(); it.hasNext(); ) {
            if (it.next().getSalePageGroupSeq() == groupId) {
                it.remove();
            }
        }
    }

    void removeCartItem(CartItem item) {
        // Removes the whole line of that SKU on that sale page from the normal cart; the
        // RemoveItemAction is built with the item and its group seq.
        addSubscription(TorlaNixApiClient.getShoppingCartRemoveItem(item.getSaleProductSKUId(), item.getSalePageId(),
                ShoppingCartManager.NORMAL_CART, ShoppingCartManager.WHOLE_LINE)
                .subscribe(new ActionSubscriber(this, new RemoveItemAction(this, item, item.getSalePageGroupSeq()))));
    }

    /** Puts the line's sale page on the trace list, then takes the line out of the cart. */
    void moveToTrace(CartItem item) {
        // RemoveItemMapper's observable starts only for a value the insert call emits; an insert
        // error skips it and goes straight to the subscriber.
        addSubscription(TorlaNixApiClient.getTraceSalePageInsertItem(item.getSalePageId(), item.getSaleProductSKUId())
                .flatMap(new RemoveItemMapper(this, 329, item.getSalePageId(), item.getSaleProductSKUId(), item.getSalePageGroupSeq()))
                .subscribe(new CompletionSubscriber(this, new TraceItemAddListener(this, item, item.getSalePageGroupSeq()))));
    }

    /** Takes every sold-out line out of the cart, then has the server recompute the rest. */
    void removeSoldOutItems() {
        // Each sold-out line becomes one SoldOutRemoveMapper observable. flatMap merges them, so
        // the calls may overlap, and the stream completes only after all of them do; with no
        // sold-out lines it completes at once.
        addSubscription(Observable.from(cartData.Data.SoldoutSalePageList).flatMap(new SoldOutRemoveMapper(this))
                .subscribe(new CompletionSubscriber(this, new CartCountStore.CompletionCallback() {
                    @Override
                    public void onComplete() {
                        // Runs once, after all removals, with this controller as the callback.
                        submitCart(ShopCartController.this);
                    }
                })));
    }

    /** The line's stock (lowQty) is gone: it is taken out of the cart. */
    void removeSoldOutItem(CartItem item, int lowQty) {
        removeCartItem(item);
    }

    /**
     * The server has fewer units than the line asks for: a sold-out line may be removed, a line
     * with stock left may be cut down to it. Leaving either dialog reloads the cart.
     */
    void showStockAlert(CartItem item, int stock) {
        // The cast requires the item to be a SalePageList.
        String title = ((SalePageList) item).getTitle();
        DialogCancelListener reload = new DialogCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                refreshCart();
            }
        };
        // Stock 0 gives a sold-out alert whose cancel reloads and whose remove button goes to
        // AlertClickListener. Any other stock, e.g. 2 for a line of 5, offers changing the line to
        // 2, and that listener gets the group seq and 2, the arguments confirmChange takes.
        if (stock == 0) {
            alertDialog = ServerConfig.showThreeButtonDialog(getActivity(), getString(R.string.cart_sold_out_alert, title),
                    getString(R.string.cart_cancel), new PositiveClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            refreshCart();
                        }
                    }, getString(R.string.cart_remove_item), new AlertClickListener(this, item, stock), null, null, reload);
        } else {
            confirmDialog = DialogUtils.showDialog(getActivity(), null, getString(R.string.cart_low_stock, title, stock),
                    getString(R.string.cart_confirm_change), new ConfirmClickListener(this, item.getSalePageGroupSeq(), stock),
                    getString(R.string.cart_cancel), (dialog, which) -> refreshCart(), reload);
        }
    }

    void dismissAlertDialog() {
        // Requires showStockAlert to have shown a sold-out alert first; otherwise the field is
        // null.
        alertDialog.dismiss();
    }

    void dismissConfirmDialog() {
        confirmDialog.dismiss();
    }

    /** Sets the quantity of line groupId to qty and sends it. */
    void confirmChange(int groupId, int qty) {
        // Requires every child of lines to be an ItemView, which showCart ensures; each matching
        // row gets its quantity set and one updateQty call.
        for (int i = 0; i < lines.getChildCount(); i++) {
            ItemView row = (ItemView) lines.getChildAt(i);
            if (row.item.getSalePageGroupSeq() == groupId) {
                row.item.setQty(qty);
                updateQty(row, row.item);
            }
        }
    }
}
