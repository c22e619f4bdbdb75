/*
 * Turns one sale page list response into SalePageItem rows and ranks them by overall position. It
 * appends them to both fragment lists, then redraws the grid and hides the loading view.
 */
package app.common;

import android.view.View;

import com.torlanix.data.model.promotion.v2.PromoteSalePage;
import com.torlanix.data.model.promotion.v2.PromoteSalePageList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class SalePageListSubscriber extends NetworkErrorSubscriber {
    private PromotionDetailFragment fragment;
    private int limit;

    /**
     * Items whose overall index is below rankLimit keep that index as their rank.
     */
    SalePageListSubscriber(PromotionDetailFragment fragment, int rankLimit) {
        super();
        this.fragment = fragment;
        this.limit = rankLimit;
    }

    @Override
    public final void onNext(Object response) {
        PromoteSalePage page = (PromoteSalePage) response;
        List<PromoteSalePageList> items = page.getData().getSalePageList();
        boolean isShop = this.fragment.pageSource == PageSource.Shop;
        List<SalePageItem> salePageItems = new ArrayList();
        Iterator<PromoteSalePageList> iterator = items.iterator();

        while (iterator.hasNext()) {
            PromoteSalePageList sale = iterator.next();
            int index;
            // only items below the limit keep their position, the rest get -1
            if ((index = this.fragment.salePageItems.size() + salePageItems.size()) < this.limit) {
                SalePageItem item = new SalePageItem(sale, isShop, index);
                salePageItems.add(item);
            } else {
                SalePageItem unrankedItem = new SalePageItem(sale, isShop, -1);
                salePageItems.add(unrankedItem);
            }
        }

        // Nothing here clears either list, so each response adds to what earlier ones loaded.
        this.fragment.salePageItems.addAll(salePageItems);
        this.fragment.items.addAll(salePageItems);
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.loadingView.setVisibility(View.GONE);
    }
}
