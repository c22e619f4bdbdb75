package app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;

/**
 * The member zone: the promotions of the member tiers, as last loaded until the load returns.
 */
public class MemberZoneFragment extends BaseFragment {

    private ArrayAdapter<String> adapter;
    private MemberZoneLoader loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        loader = new MemberZoneLoader(getActivity());
        show(loader.memberZoneData);
        addSubscription(loader.load(new BaseSubscriber<Object>() {
            @Override
            public void onNext(Object data) {
                show((MemberZoneLoader.MemberZoneData) data);
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        list.setAdapter(adapter);
        return list;
    }

    private void show(MemberZoneLoader.MemberZoneData data) {
        adapter.clear();
        if (data.promotionDiscount != null) {
            for (PromotionDiscount.Discount discount : data.promotionDiscount.getData()) {
                adapter.add(discount.getTitle());
            }
        }
    }
}
