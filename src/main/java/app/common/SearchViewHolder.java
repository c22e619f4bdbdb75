/*
 * Starts a request for each query passed to search and writes the results into SearchFragment's
 * adapter, id list and summary. Only one request is live at a time, because a new search cancels
 * the last. submitOnChange turns true at the first non-empty search and stays so, for
 * SearchQueryListener to read.
 */
package app.common;

import android.support.v7.widget.SearchView;

import com.torlanix.data.model.category.SalePageListReturnCode;
import com.torlanix.data.model.search.ShopSalePageBySearch;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Subscription;

/**
 * Runs the searches of the search screen's SearchView: a search lists the shop's sale pages whose
 * titles hold every word of the query. Once a search has run, the list follows the words as they
 * change.
 */
final class SearchViewHolder {

    String query;
    boolean submitOnChange;
    private final SearchFragment fragment;
    private Subscription searching;

    SearchViewHolder(SearchView searchView, SearchFragment fragment) {
        this.fragment = fragment;
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
    }

    /** An empty query clears the list and asks for words; a reply replaces the one before. */
    void search(final String query) {
        // Cancelling first keeps a late reply to an old query from adding rows to the new list.
        if (searching != null) {
            searching.unsubscribe();
        }
        fragment.adapter.clear();
        fragment.salePageIds.clear();
        // query must not be null; an all-blank query stops here, before submitOnChange is set.
        if (query.trim().isEmpty()) {
            fragment.summary.setText(R.string.search_empty_query);
            return;
        }
        submitOnChange = true;
        searching = TorlaNixApiClient.getShopSalePageBySearch(0, query.trim(), null, 50, 0, false, null, null, null,
                null, null, 0, false).subscribe(new BaseSubscriber<ShopSalePageBySearch>() {
                    @Override
                    public void onNext(ShopSalePageBySearch reply) {
                        for (SalePageListReturnCode.SalePage salePage : reply.getData().getSalePageList()) {
                            fragment.salePageIds.add(salePage.getSalePageId());
                            // Ids and rows are appended in the same order, and each row is the
                            // title, a line break and the formatted price.
                            fragment.adapter.add(salePage.getTitle() + "\n"
                                    + fragment.getString(R.string.home_tabs_price, salePage.getPrice()));
                        }
                        fragment.summary.setText(fragment.getString(R.string.search_result_count, query.trim(),
                                reply.getData().getTotalSize()));
                    }
                });
        fragment.addSubscription(searching);
    }
}
