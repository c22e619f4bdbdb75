/*
 * onCreate creates the adapter and starts the ranking request before any view exists; onCreateView
 * then attaches that same adapter to the inflated list, so the rows appear whenever the reply
 * arrives.
 */
package app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.ranking.SaleRankingData;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.List;

/**
 * The hot-sale ranking tab of the home screen: the shop's best sellers, best first.
 */
public class HotSaleRankingFragment extends BaseFragment {

    private ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, so it outlives a recreated view and keeps its rows.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        // Category 0 ranks the whole shop.
        addSubscription(TorlaNixApiClient.getHotSaleRanking(329, 0, null).subscribe(new BaseSubscriber<SaleRanking>() {
            @Override
            public void onNext(SaleRanking ranking) {
                List<SaleRankingData> data = ranking.getData();
                // Rows are appended without clearing; rank is i + 1, so the first item reads as
                // rank 1, with the title and the price on two lines.
                for (int i = 0; i < data.size(); i++) {
                    adapter.add(getString(R.string.hot_sale_ranking_rank, i + 1, data.get(i).HotSaleRanking_Title)
                            + "\n" + getString(R.string.home_tabs_price, data.get(i).HotSaleRanking_Price));
                }
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a ListView for this cast.
        ListView list = (ListView) inflater.inflate(R.layout.hot_sale_ranking_fragment, container, false);
        list.setAdapter(adapter);
        return list;
    }
}
