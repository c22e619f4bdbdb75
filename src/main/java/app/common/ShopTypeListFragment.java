/*
 * Shows a shop's stores first as one row per city, then, after a tap, as the stores of that city.
 * The shop id comes from the arguments built by newArguments. onCreate fills the shared adapter
 * with city rows, and cityIds keeps each row's city id at the same index so a tap can be mapped
 * back to its city.
 */
package app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torlanix.data.model.newo2o.LocationListByCityRoot;
import com.torlanix.data.model.newo2o.LocationListRoot;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The store list of a shop: its cities with their store counts; a tap on a city lists the city's
 * stores with their addresses and phone numbers.
 */
public class ShopTypeListFragment extends BaseFragment {

    private static final String KEY_SHOP_ID = "com.torlanix.extra.shopId";

    private ArrayAdapter<String> adapter;
    /** The city of each row; empty once a city's stores are shown. */
    private final List<Integer> cityIds = new ArrayList<>();

    static Bundle newArguments(int shopId) {
        Bundle args = new Bundle();
        args.putInt(KEY_SHOP_ID, shopId);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate so the rows survive view recreation.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        addSubscription(TorlaNixApiClient.getLocationList(getArguments().getInt(KEY_SHOP_ID), null, null)
                .subscribe(new BaseSubscriber<LocationListRoot>() {
                    @Override
                    public void onNext(LocationListRoot locations) {
                        // LinkedHashMap keeps cities in the order their first store appears; each
                        // list collects the city name once per store.
                        Map<Integer, List<String>> cities = new LinkedHashMap<>();
                        for (LocationListRoot.Location location : locations.getData()) {
                            if (!cities.containsKey(location.getCityId())) {
                                cities.put(location.getCityId(), new ArrayList<String>());
                            }
                            cities.get(location.getCityId()).add(location.getCity());
                        }
                        for (Map.Entry<Integer, List<String>> city : cities.entrySet()) {
                            cityIds.add(city.getKey());
                            // E.g. stores in cities 5, 7, 5 give two rows, city 5 with 2 stores
                            // and city 7 with 1, and cityIds [5, 7]; the name shown is that of the
                            // city's first store.
                            adapter.add(getString(R.string.shop_type_list_city, city.getValue().get(0), city.getValue().size()));
                        }
                    }
                }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the activity title each time the view is built.
        getActivity().setTitle(R.string.navigation_shop_list_title);
        ListView list = new ListView(getActivity());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty cityIds means the store rows are showing, so taps on them do nothing.
                if (!cityIds.isEmpty()) {
                    showStores(cityIds.get(position));
                }
            }
        });
        return list;
    }

    private void showStores(int cityId) {
        addSubscription(TorlaNixApiClient.getLocationListByCity(getArguments().getInt(KEY_SHOP_ID), cityId, 1, 0)
                .subscribe(new BaseSubscriber<LocationListByCityRoot>() {
                    @Override
                    public void onNext(LocationListByCityRoot stores) {
                        // Clearing cityIds before refilling makes the store rows ignore taps; the
                        // adapter then holds only the city's stores, each with its name, address
                        // and phone.
                        cityIds.clear();
                        adapter.clear();
                        for (LocationListRoot.Location store : stores.getData().getLocationList()) {
                            adapter.add(getString(R.string.shop_type_list_store, store.getName(), store.getAddress(), store.getTel()));
                        }
                    }
                }));
    }
}
