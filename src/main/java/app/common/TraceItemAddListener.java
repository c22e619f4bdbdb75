/*
 * Completion handler for tracing a cart item. It records the item's sale page id in the trace
 * store, announces the change on the event bus, then removes the item from its cart group and
 * refreshes the cart.
 */
package app.common;

final class TraceItemAddListener implements CartCountStore.CompletionCallback {

    TraceItemAddListener(ShopCartController presenter, CartItem item, final int groupId) {
        mPresenter = presenter;
        mItem = item;
        mGroupId = groupId;
    }

    private ShopCartController mPresenter;
    private CartItem mItem;
    private int mGroupId;

    @Override
    public final void onComplete() {
        TraceListStore traceStore = mPresenter.traceListStore;
        int salePageId = mItem.getSalePageId();
        // The id is stored under its own string form, for example key "42" with value 42; apply
        // writes it asynchronously.
        traceStore.preferences.edit().putInt(String.valueOf(salePageId), salePageId).apply();
        AppEventBus.getInstance().post("onTraceItemAddOrRemoveSuccess");
        mPresenter.removeItem(mItem, mGroupId);
        // The UI refresh is posted to the handler, so it runs after this method returns.
        mPresenter.uiHandler.post(new ShopCartRefresh(mPresenter));
        mPresenter.refreshCart();
    }

}
