/*
 * Lists one shop category's sale pages. In onCreate, before any view exists, a single request for
 * the category id in the arguments fills the adapter, with a count row first and then one row per
 * page. onCreateView attaches that adapter with a divider, and a ViewModeSwitcher changes layouts
 * through SpanCountChangeListener. A tap opens SalePageActivity.
 */
package app.common;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.data.model.category.SalePageListReturnCode;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * The sale pages of one shop category, as a list, a grid or cards; a tap opens the sale page.
 */
public class SalePageListFragment extends BaseFragment implements SalePageCategoryAdapter.SalePageClickListener {

    /**
     * Written by newArguments and read in onCreate; without it getInt returns 0.
     */
    private static final String KEY_CATEGORY_ID = "com.torlanix.salepagelist.categoryId";

    ProductRecyclerView recyclerView;
    RecyclerView.ItemDecoration itemDecoration;
    final SalePageCategoryAdapter adapter = new SalePageCategoryAdapter();
    ListMode listMode = ListMode.b;

    public static Bundle newArguments(int categoryId) {
        Bundle args = new Bundle();
        args.putInt(KEY_CATEGORY_ID, categoryId);
        return args;
    }

    /** The decoration of view mode 1 (grid) or the others (lists); it becomes itemDecoration. */
    static RecyclerView.ItemDecoration createItemDecoration(SalePageListFragment owner, int mode) {
        // Mode 1 gets SpacingItemDecoration and any other mode a vertical divider. The result is
        // also stored in itemDecoration, so that field always holds the last one made.
        owner.itemDecoration = mode == 1 ? new SpacingItemDecoration()
                : new DividerItemDecoration(owner.getActivity(), DividerItemDecoration.VERTICAL);
        return owner.itemDecoration;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the request so taps can be delivered as soon as rows appear.
        adapter.listener = this;
        addSubscription(TorlaNixApiClient.getSalePageListByShopCategory(329, 0, 100,
                String.valueOf(getArguments().getInt(KEY_CATEGORY_ID)), 0, false).subscribe(new BaseSubscriber<SalePageListReturnCode>() {
                    @Override
                    public void onNext(SalePageListReturnCode reply) {
                        SalePageCategoryAdapter.CountSalePageShort count = new SalePageCategoryAdapter.CountSalePageShort();
                        // The count row shows getTotalSize, not the number of rows added below.
                        count.count = reply.getData().getTotalSize();
                        adapter.salePages.add(count);
                        // Only id, title and price are copied into each SalePageShort, and rows
                        // are appended after the count row in reply order.
                        for (SalePageListReturnCode.SalePage salePage : reply.getData().getSalePageList()) {
                            SalePageShort item = new SalePageShort();
                            item.SalePageId = salePage.getSalePageId();
                            item.Title = salePage.getTitle();
                            item.Price = salePage.getPrice();
                            adapter.salePages.add(item);
                        }
                        // The adapter lives in a field, so this works whether or not the
                        // RecyclerView exists yet.
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sale_page_list, container, false);
        recyclerView = (ProductRecyclerView) view.findViewById(R.id.sale_page_list);
        recyclerView.setAdapter(adapter);
        // The list starts in mode 0, the divider layout.
        recyclerView.addItemDecoration(createItemDecoration(this, 0));
        ((ViewModeSwitcher) view.findViewById(R.id.sale_page_list_modes)).setOnModeChangeListener(new SpanCountChangeListener(this));
        return view;
    }

    @Override
    public void onSalePageClick(SalePageShort salePage, int position) {
        ActivityLauncher launcher = ActivityLauncher.from(SalePageActivity.class);
        // No SKU is chosen (-1), the source is Shop and there is no referrer.
        launcher.extras = SalePageActivity.createBundle(salePage.SalePageId, -1, SalePageSource.Shop, null);
        launcher.start(getActivity());
    }
}
