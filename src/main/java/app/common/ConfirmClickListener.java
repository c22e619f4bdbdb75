package app.common;

import android.content.DialogInterface;

/**
 * Handles the confirm dialog's button by passing both group ids to confirmChange.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    private ShopCartController mPresenter;
    private int mGroupId;
    private int mGroupId1;

    ConfirmClickListener(ShopCartController presenter, int groupId, int groupId1) {
        mPresenter = presenter;
        mGroupId = groupId;
        mGroupId1 = groupId1;
    }

    /**
     * The dialog is dismissed before confirmChange runs; the button index is ignored.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        mPresenter.dismissConfirmDialog();
        mPresenter.confirmChange(mGroupId, mGroupId1);
    }

}
