/*
 * Counts the ranking icons so that SalePageListSubscriber can be built with that count, then
 * passes the page on; any error shows the promotion error dialog instead.
 */
package app.common;

import android.content.res.TypedArray;

/**
 * Shows the first page of the promotion's sale pages, or the error dialog when the promotion
 * cannot be shown.
 */
final class SalePageSubscriber extends NetworkErrorSubscriber {

    private final PromotionDetailFragment fragment;

    SalePageSubscriber(PromotionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object page) {
        TypedArray icons = fragment.getResources().obtainTypedArray(R.array.ranking_icons);
        new SalePageListSubscriber(fragment, icons.length()).onNext(page);
        // The array is read only for its length and is recycled at once.
        icons.recycle();
    }

    @Override
    public void onError(Throwable e) {
        fragment.showErrorDialog(fragment.getString(R.string.promotion_error_title));
    }
}
