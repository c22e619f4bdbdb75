package app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torlanix.data.model.promotion.PromotionListReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * The promotion tab of the home screen: the shop's promotions with their periods.
 */
public class PromotionListFragment extends BaseFragment {

    private ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        // Level 0 asks for the promotions open to every shopper.
        addSubscription(TorlaNixApiClient.getPromotionList(329, 0).subscribe(new BaseSubscriber<PromotionListReturnCode>() {
            @Override
            public void onNext(PromotionListReturnCode promotions) {
                for (PromotionListReturnCode.Promotion promotion : promotions.getData()) {
                    adapter.add(promotion.getTitle() + "\n" + getString(R.string.promotion_list_period,
                            promotion.getStartDateTime(), promotion.getEndDateTime()));
                }
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.promotion_list_fragment, container, false);
        list.setAdapter(adapter);
        return list;
    }
}
