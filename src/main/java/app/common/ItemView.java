/*
 * A single cart row. bind fills the texts and wires the four buttons. The quantity buttons change
 * the item at once and send it through the controller with this view as the ResultCallback, so the
 * reply comes back to onResult, which decides between a stock alert and a cart reload.
 */
package app.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;

/**
 * A line of the cart screen: title, SKU and price, the quantity with its buttons, and the
 * move-to-trace and remove buttons. It gets the reply of its quantity updates.
 */
public class ItemView extends LinearLayout implements ResultCallback, View.OnClickListener {

    /**
     * Both fields are set only by bind, so a tap before bind throws a NullPointerException.
     */
    ShopCartController controller;
    SalePageList item;

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void bind(ShopCartController controller, SalePageList item) {
        this.controller = controller;
        this.item = item;
        ((TextView) findViewById(R.id.cart_item_title)).setText(getContext().getString(R.string.cart_item,
                item.getTitle(), item.getPropertyName(), item.getPrice()));
        ((TextView) findViewById(R.id.cart_item_qty)).setText(String.valueOf(item.getQty()));
        // The minus button is off at a quantity of 1, so this row never sends a quantity below 1.
        // At 2 it is enabled.
        findViewById(R.id.cart_item_minus).setEnabled(item.getQty() > 1);
        findViewById(R.id.cart_item_minus).setOnClickListener(this);
        findViewById(R.id.cart_item_plus).setOnClickListener(this);
        findViewById(R.id.cart_item_trace).setOnClickListener(this);
        findViewById(R.id.cart_item_remove).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cart_item_trace) {
            controller.moveToTrace(item);
        } else if (view.getId() == R.id.cart_item_remove) {
            controller.removeCartItem(item);
        } else {
            // Any other button id counts as minus. The new quantity shows before the server
            // answers: 2 plus becomes 3, is sent through updateQty, and is then confirmed or
            // reloaded in onResult.
            item.setQty(item.getQty() + (view.getId() == R.id.cart_item_plus ? 1 : -1));
            ((TextView) findViewById(R.id.cart_item_qty)).setText(String.valueOf(item.getQty()));
            controller.updateQty(this, item);
        }
    }

    /**
     * API0001 reloads the cart with the new totals; API5102 (Data: the units in stock) asks what
     * to do with the line; anything else shows the server's message and reloads.
     */
    @Override
    public void onResult(ReturnCode result) {
        if (ApiReturnCode.API5102.name().equals(result.ReturnCode)) {
            // The reply's Data must be a plain integer, or Integer.parseInt throws a
            // NumberFormatException.
            controller.showStockAlert(item, Integer.parseInt(result.Data));
        } else {
            // Only API0001 skips the toast. Every code except API5102 reloads the cart.
            if (!ApiReturnCode.API0001.name().equals(result.ReturnCode)) {
                Toast.makeText(getContext(), result.Message, Toast.LENGTH_LONG).show();
            }
            controller.refreshCart();
        }
    }
}
