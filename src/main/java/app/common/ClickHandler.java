/*
 * show builds a dialog with one button per SKU, all sharing one PropState through
 * TagClickListener, and opens it with the confirm button disabled. On a change, run marks the
 * button whose tag equals propState.propName and enables confirm once propState.clicked is set.
 * Confirming walks the SKU list. In basket mode each matching SKU posts a BasketSkuEvent with
 * quantity 1. In shopping-cart mode it requests an add to the normal cart instead. On an API0001
 * reply it posts a cart refresh event and reloads the count; on any other reply it toasts the
 * server's message.
 */
package app.common;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.promotion.v2.PromoteSalePageList;
import com.torlanix.event.BasketSkuEvent;
import com.torlanix.event.ShoppingCartRefreshEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The SKU picker of a promotion sale page: one button per SKU, tagged with its property name.
 * The chosen SKU goes into the basket, or in shopping-cart mode straight into the cart.
 */
final class ClickHandler implements Runnable {

    private final PromotionDetailFragment fragment;
    private final SalePageItem item;
    /**
     * Shared by every button's TagClickListener; run reads propName and clicked from it.
     */
    private final PropState propState = new PropState(this);
    private final List<Button> buttons = new ArrayList<>();
    private AlertDialog dialog;

    ClickHandler(PromotionDetailFragment fragment, SalePageItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    void show() {
        LinearLayout layout = new LinearLayout(fragment.getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        for (PromoteSalePageList.Sku sku : item.salePage.getSkuList()) {
            Button button = new Button(fragment.getActivity());
            button.setText(sku.getPropertyName());
            // The tag holds the property name, so run can match a button to propState.propName
            // with equals.
            button.setTag(sku.getPropertyName());
            button.setOnClickListener(new TagClickListener(this, propState));
            buttons.add(button);
            layout.addView(button);
        }
        dialog = new AlertDialog.Builder(fragment.getActivity())
                .setTitle(item.salePage.getTitle())
                .setView(layout)
                .setPositiveButton(fragment.isShoppingCart ? R.string.basket_add_to_cart : R.string.sku_picker_confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                choose();
                            }
                        })
                .setNegativeButton(R.string.cart_cancel, null)
                .show();
        // getButton returns null until the dialog is shown, so the disabling has to come after
        // show.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
    }

    /** The picked property changed: mark its button and allow confirming. */
    @Override
    public void run() {
        for (Button button : buttons) {
            button.setSelected(button.getTag().equals(propState.propName));
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(propState.clicked);
    }

    private void choose() {
        for (PromoteSalePageList.Sku sku : item.salePage.getSkuList()) {
            // Matched by property name rather than id, so every SKU that shares the name is acted
            // on.
            if (sku.getPropertyName().equals(propState.propName)) {
                if (fragment.isShoppingCart) {
                    addToCart(sku);
                } else {
                    // The SKU id is cast to int for the event, and the quantity sent is always 1.
                    AppEventBus.getInstance().post(new BasketSkuEvent((int) sku.getSaleProductSKUId(), 1, sku.getPropertyName()));
                }
            }
        }
    }

    private void addToCart(PromoteSalePageList.Sku sku) {
        fragment.addSubscription(TorlaNixApiClient.getAddToShoppingCart(ShoppingCartManager.ADD, sku.getSaleProductSKUId(),
                item.salePage.getSalePageId(), ShoppingCartManager.NORMAL_CART).subscribe(new BaseSubscriber<ReturnCode>() {
                    @Override
                    public void onNext(ReturnCode code) {
                        // The constant's string is on the left of equals, so a null ReturnCode
                        // takes the toast branch instead of throwing.
                        if (ApiReturnCode.API0001.toString().equals(code.ReturnCode)) {
                            AppEventBus.getInstance().post(new ShoppingCartRefreshEvent());
                            new ShoppingCartManager().refreshCount(fragment.getActivity(), null);
                        } else {
                            Toast.makeText(fragment.getActivity(), code.Message, Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }
}
