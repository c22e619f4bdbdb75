/*
 * Cart action that removes an item from its group, then posts a UI refresh to the presenter's
 * handler and requests a fresh cart.
 */
package app.common;

final class RemoveItemAction implements ActionCallback {

    RemoveItemAction(ShopCartController presenter, CartItem item, int groupId) {
        mPresenter = presenter;
        mItem = item;
        mGroupId = groupId;
    }

    private ShopCartController mPresenter;
    private CartItem mItem;
    private int mGroupId;

    @Override
    public final void execute() {
        mPresenter.removeItem(mItem, mGroupId);
        // The refresh is posted to the UI handler, so it runs after execute returns.
        mPresenter.uiHandler.post(new ShopCartRefresh(mPresenter));
        mPresenter.refreshCart();
    }

}
