/*
 * Keeps a Presenter and an ArrayAdapter of text rows. The presenter fetches one shop category's
 * sale pages PAGE_SIZE at a time and appends each as a title-and-price line. The first page loads
 * in onCreate, and the scroll listener asks for more once the last row is visible. The price
 * buttons change the sort order and restart from an empty list. Only the latest request is tracked
 * in loading, and loadMore waits until it has ended.
 */
package app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torlanix.data.model.category.SalePageListReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Subscription;

/**
 * The sale page tab of the home screen: the sale pages of a category, loaded a page at a time as
 * the list is scrolled to its end, with a price-order filter and a button that resets it.
 */
public class CouponFragmentHost extends BaseFragment {

    private static final String KEY_CATEGORY_ID = "com.torlanix.extra.categoryId";
    /**
     * Rows fetched per request. The offset of each request is the number of rows already in the
     * adapter.
     */
    private static final int PAGE_SIZE = 20;

    Presenter presenter;
    private ArrayAdapter<String> adapter;

    /**
     * type says whose categories categoryId is one of; the shop's are the only ones.
     */
    public static CouponFragmentHost newInstance(int categoryId, ContentType type) {
        // Only categoryId is written into the arguments bundle.
        CouponFragmentHost fragment = new CouponFragmentHost();
        Bundle args = new Bundle();
        args.putInt(KEY_CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is made before the presenter loads, because the reply callback adds rows to
        // it.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        presenter = new Presenter(this, getArguments().getInt(KEY_CATEGORY_ID));
        // Loading starts before the view exists. Rows land in the adapter and appear once the list
        // is attached to it.
        presenter.load();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.coupon_fragment_host, container, false);
        // false asks for the lowest price first and true for the highest. Either one clears the
        // list and reloads from offset 0.
        view.findViewById(R.id.coupon_fragment_host_price_asc).setOnClickListener(v -> presenter.setFilter(false));
        view.findViewById(R.id.coupon_fragment_host_price_desc).setOnClickListener(v -> presenter.setFilter(true));
        view.findViewById(R.id.coupon_fragment_host_reset).setOnClickListener(new ResetClickListener(this));
        ListView list = (ListView) view.findViewById(R.id.coupon_fragment_host_list);
        list.setAdapter(adapter);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // This fires on every scroll event while the last row is visible, and also for an
                // empty list, since 0 + 0 >= 0. loadMore drops the repeated calls.
                if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                    presenter.loadMore();
                }
            }
        });
        return view;
    }

    /**
     * Loads the category's sale pages into the host's list, in the order the filter asks for.
     */
    static final class Presenter {

        private final CouponFragmentHost host;
        private final int categoryId;
        /** True for the highest price first, false for the lowest; null keeps the shop's order. */
        private Boolean filter;
        /**
         * The total count reported in the last reply. It is 0 until a reply arrives, and
         * loadMore's row-count check then fails, so no extra page is requested.
         */
        private int totalSize;
        /**
         * The most recent request. It reads as unsubscribed once that request has ended or been
         * stopped, which is what loadMore checks.
         */
        private Subscription loading;

        Presenter(CouponFragmentHost host, int categoryId) {
            this.host = host;
            this.categoryId = categoryId;
        }

        /** Empties the list and loads it again from the start in the new order. */
        void setFilter(Boolean filter) {
            this.filter = filter;
            // Stopping the running request keeps a reply in the old order from being appended to
            // the cleared list.
            loading.unsubscribe();
            host.adapter.clear();
            // Resetting totalSize makes loadMore wait for the first reply in the new order.
            totalSize = 0;
            load();
        }

        /** Loads the next page unless one is loading or all are shown. */
        void loadMore() {
            // Example: with 40 rows shown, totalSize 55 and nothing loading, load asks for offset
            // 40 and up to 20 rows. Once 55 rows are shown, the check fails.
            if (loading.isUnsubscribed() && host.adapter.getCount() < totalSize) {
                load();
            }
        }

        /**
         * Each call fetches the rows that come after those already shown.
         */
        void load() {
            // Sort order 1 sorts by price; 0 keeps the shop's order.
            loading = TorlaNixApiClient.getSalePageListByShopCategory(329, host.adapter.getCount(), PAGE_SIZE,
                    String.valueOf(categoryId), filter == null ? 0 : 1, Boolean.TRUE.equals(filter))
                    .subscribe(new BaseSubscriber<SalePageListReturnCode>() {
                        @Override
                        public void onNext(SalePageListReturnCode reply) {
                            // totalSize is refreshed on each reply, so the latest count reported
                            // by the server governs loadMore.
                            totalSize = reply.getData().getTotalSize();
                            for (SalePageListReturnCode.SalePage salePage : reply.getData().getSalePageList()) {
                                // Each row is a single string: the title, a line break, then the
                                // price formatted through home_tabs_price.
                                host.adapter.add(salePage.getTitle() + "\n"
                                        + host.getString(R.string.home_tabs_price, salePage.getPrice()));
                            }
                        }
                    });
            host.addSubscription(loading);
        }
    }
}
