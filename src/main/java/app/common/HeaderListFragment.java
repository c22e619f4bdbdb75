/*
 * onCreate builds both adapters and starts loading the categories, before any view exists.
 * onCreateView attaches the adapters, sends category taps to showRanking and shows the first
 * ranking. categoryIds runs in parallel with the categories adapter, so one list position gives
 * both the name and the id.
 */
package app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torlanix.data.model.category.Category;
import com.torlanix.data.model.category.ShopCategoryList;
import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.ranking.SaleRankingData;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot-sale ranking by category: a header naming the chosen category over two lists side by
 * side, the shop's categories (all of them first) and that category's best sellers, best first.
 * Both lists start below the header and scroll under it.
 */
public class HeaderListFragment extends BaseFragment {

    TextView headerView;
    OffsetListView primaryList;
    OffsetListView secondaryList;
    private ArrayAdapter<String> categories;
    private ArrayAdapter<String> ranking;
    /**
     * Index i holds the id of the category shown at position i; entry 0 is the added
     * all-categories row, with id 0.
     */
    private final List<Integer> categoryIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categories = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        ranking = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        // The all row is added before the request, so it stays at position 0 and the server's
        // categories follow from position 1.
        categoryIds.add(0);
        categories.add(getString(R.string.promotion_all_category));
        addSubscription(TorlaNixApiClient.getShopCategoryList(329).subscribe(new BaseSubscriber<ShopCategoryList>() {
            @Override
            public void onNext(ShopCategoryList list) {
                // Each category adds its id and its name together, which keeps the two lists
                // aligned.
                for (Category category : list.getData()) {
                    categoryIds.add(category.getCategoryId());
                    categories.add(category.getName());
                }
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.header_list_fragment, container, false);
        headerView = (TextView) view.findViewById(R.id.header_list_header);
        primaryList = (OffsetListView) view.findViewById(R.id.header_list_primary);
        secondaryList = (OffsetListView) view.findViewById(R.id.header_list_secondary);
        primaryList.setAdapter(categories);
        secondaryList.setAdapter(ranking);
        primaryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showRanking(position);
            }
        });
        // The pre-draw listener runs once the header has been measured, before the lists are first
        // drawn.
        headerView.getViewTreeObserver().addOnPreDrawListener(new OffsetPreDrawListener(this));
        // Shows the ranking for id 0 at the start, which works even before the server's categories
        // arrive.
        showRanking(0);
        return view;
    }

    /** Names the category at that position of the primary list in the header and ranks it. */
    void showRanking(int position) {
        // position must be valid in both categories and categoryIds.
        headerView.setText(categories.getItem(position));
        addSubscription(TorlaNixApiClient.getHotSaleRanking(329, categoryIds.get(position), null).subscribe(new BaseSubscriber<SaleRanking>() {
            @Override
            public void onNext(SaleRanking result) {
                List<SaleRankingData> data = result.getData();
                // The list is cleared first, so a new category replaces the old rows instead of
                // adding to them.
                ranking.clear();
                for (int i = 0; i < data.size(); i++) {
                    // Rank is i + 1, so the first entry reads as rank 1; the title and the price
                    // share one item, on two lines.
                    ranking.add(getString(R.string.hot_sale_ranking_rank, i + 1, data.get(i).HotSaleRanking_Title)
                            + "\n" + getString(R.string.home_tabs_price, data.get(i).HotSaleRanking_Price));
                }
            }
        }));
    }
}
