package app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torlanix.data.model.newo2o.LocationListRoot;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * The store location tab of the home screen: the shop's name over its stores and their addresses.
 * Its arguments hold the ShopIntroduction under ShopIntroduction.class.getName().
 */
public class LocationFragment extends BaseFragment {

    private ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        // Without a position the stores come in the shop's order.
        addSubscription(TorlaNixApiClient.getLocationList(329, null, null).subscribe(new BaseSubscriber<LocationListRoot>() {
            @Override
            public void onNext(LocationListRoot locations) {
                for (LocationListRoot.Location location : locations.getData()) {
                    adapter.add(location.getName() + "\n" + location.getAddress());
                }
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.location_fragment, container, false);
        ShopIntroduction shopIntroduction = getArguments().getParcelable(ShopIntroduction.class.getName());
        ((TextView) view.findViewById(R.id.location_shop_name)).setText(
                getString(R.string.location_shop_name, shopIntroduction.ShopIntroduceEntity_2.ShopName));
        ((ListView) view.findViewById(R.id.location_list)).setAdapter(adapter);
        return view;
    }
}
