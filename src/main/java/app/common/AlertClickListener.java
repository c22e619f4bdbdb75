/*
 * Alert-dialog button handler for an out-of-stock cart item. On click it closes the presenter's
 * alert dialog, logs a remove-item analytics event with an out-of-stock label (all strings
 * resolved through the presenter), then asks the presenter to remove the item using the low
 * quantity captured at construction.
 */
package app.common;

import android.content.DialogInterface;

public final class AlertClickListener implements DialogInterface.OnClickListener {

    AlertClickListener(ShopCartController presenter, CartItem item, int lowQty) {
        mPresenter = presenter;
        mItem = item;
        mLowQty = lowQty;
    }

    private ShopCartController mPresenter;
    private CartItem mItem;
    private int mLowQty;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        mPresenter.dismissAlertDialog();
        Analytics.sendEvent(
                mPresenter.getString(R.string.ga_shopping_cart_category),
                mPresenter.getString(R.string.ga_shopping_cart_action_remove_item),
                mPresenter.getString(R.string.ga_shopping_cart_label_out_of_stock)
        );
        // Removal comes last, after the dialog is closed and the event is logged.
        mPresenter.removeSoldOutItem(mItem, mLowQty);
    }

}
