/*
 * Confirm-dialog button handler. It closes the presenter's confirm dialog, then applies the
 * quantity change for the stored group id and quantity captured at construction.
 */
package app.common;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    private ShopCartController mPresenter;
    private int mGroupId;
    private int mQty;

    ConfirmClickListener(ShopCartController presenter, int groupId, int qty) {
        mPresenter = presenter;
        mGroupId = groupId;
        mQty = qty;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        mPresenter.dismissConfirmDialog();
        mPresenter.confirmChange(mGroupId, mQty);
    }

}
