package app.common;

final class RemoveItemAction implements ActionCallback {

    /**
     * Holds what execute needs to remove one cart item from a group and then refresh the cart.
     */
    RemoveItemAction(ShopCartController presenter, CartItem tmpItem, int groupId) {
        mPresenter = presenter;
        mItem = tmpItem;
        mGroupId = groupId;
    }

    private ShopCartController mPresenter;
    private CartItem mItem;
    private int mGroupId;

    /**
     * Removes the item first, so both the posted ShopCartRefresh and refreshCart see the cart
     * without it.
     */
    @Override
    public final void execute() {
        mPresenter.removeItem(mItem, mGroupId);
        mPresenter.uiHandler.post(new ShopCartRefresh(mPresenter));
        mPresenter.refreshCart();
    }

}
