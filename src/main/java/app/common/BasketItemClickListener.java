/*
 * Passes a removal from BasketView on to PromotionDetailFragment.refreshSalePageState with the
 * sale page id, once the basket has been repriced.
 */
package app.common;

/**
 * A sale page left the basket: its grid item is brought in step with the basket.
 */
final class BasketItemClickListener {

    private final PromotionDetailFragment fragment;

    BasketItemClickListener(PromotionDetailFragment fragment) {
        this.fragment = fragment;
    }

    void onItemRemoved(long salePageId) {
        fragment.refreshSalePageState(salePageId);
    }
}
