/*
 * Works as a flatMap step. It receives the loaded promotion detail, checks its return code, fills
 * the fragment's rows and views, and returns the observable of the first sale-page request. The
 * chain then goes on with that request's reply.
 */
package app.common;

import com.torlanix.data.model.DateTimeValue;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

/**
 * Sets the grid up for the loaded promotion (countdown, categories, adapter, menu) and turns the
 * detail into the request of its first sale pages. A detail that is not API0001 becomes an error.
 */
final class PromotionDetailFlatMap implements Func1<PromotionV2Detail, Observable<?>> {

    private final PromotionDetailFragment fragment;

    PromotionDetailFlatMap(PromotionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<?> call(PromotionV2Detail detail) {
        // Any code other than API0001 ends the chain with an error that carries the code as its
        // message, before the fragment is touched.
        if (!ApiReturnCode.API0001.toString().equals(detail.getReturnCode())) {
            return Observable.error(new IllegalStateException(detail.getReturnCode()));
        }
        fragment.pageSource = PageSource.PromotionSalePage;
        DateTimeValue end = detail.getData().getEndDateTime();
        // The countdown row is added only while the end lies in the future, so it comes first; a
        // missing or past end adds no row.
        if (end != null && end.getTimeLong() > System.currentTimeMillis()) {
            fragment.items.add(new PromotionCountdown(end.getTimeLong()));
        }
        fragment.setupCategories(detail);
        fragment.items.add(fragment.categoryItem);
        // The adapter is made after the rows are added, so it starts with the countdown and
        // category rows already in place.
        fragment.adapter = new SalePageAdapter(fragment);
        fragment.recyclerView.setAdapter(fragment.adapter);
        fragment.setHasOptionsMenu(true);
        // getSelectedCategoryId is read after setupCategories, so it sees the categories set up
        // from this detail. The numeric arguments are passed as they stand.
        return TorlaNixApiClient.getPromoteSalePageList(329, fragment.promotionId, 0, fragment.getSelectedCategoryId(), 100);
    }
}
