/*
 * Fetches the store locations in onCreate into an adapter that outlives the view. onCreateView
 * then binds that adapter to the list, shows the shop name from the ShopIntroduction argument, and
 * wires the store list button to a confirmation dialog. The dialog's positive button is a
 * GooglePlayServicesClickListener built with this fragment, and contextOf returns its activity.
 */
package app.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
 * The store location tab of the home screen: the shop's name over its stores and their addresses,
 * and a button that offers the shop's store list by city (ShopTypeListFragment).
 * Its arguments hold the ShopIntroduction under ShopIntroduction.class.getName().
 */
public class ShopLocationFragment extends BaseFragment {

    ShopInfo shopInfo;
    private ArrayAdapter<String> adapter;

    /** The context the Play services check of the store list dialog runs in. */
    static Context contextOf(ShopLocationFragment fragment) {
        // Null when the fragment is not attached to an activity.
        return fragment.getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopInfo = new ShopInfo();
        // The same id feeds the location request below.
        shopInfo.shopId = 329;
        // Created in onCreate, so locations that arrive before or after the view is built still
        // show, and a rebuilt view reuses the rows already loaded.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        // Without a position the stores come in the shop's order.
        addSubscription(TorlaNixApiClient.getLocationList(shopInfo.shopId, null, null).subscribe(new BaseSubscriber<LocationListRoot>() {
            @Override
            public void onNext(LocationListRoot locations) {
                for (LocationListRoot.Location location : locations.getData()) {
                    // Each store is one two-line row: its name, then its address.
                    adapter.add(location.getName() + "\n" + location.getAddress());
                }
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.location_fragment, container, false);
        ShopIntroduction shopIntroduction = getArguments().getParcelable(ShopIntroduction.class.getName());
        // final so the click listener can use it in the dialog message.
        final String shopName = shopIntroduction.ShopIntroduceEntity_2.ShopName;
        ((TextView) view.findViewById(R.id.location_shop_name)).setText(getString(R.string.location_shop_name, shopName));
        ((ListView) view.findViewById(R.id.location_list)).setAdapter(adapter);
        view.findViewById(R.id.location_store_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button has no listener, so it only closes the dialog.
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.navigation_shop_list_title)
                        .setMessage(getString(R.string.location_store_list_message, shopName))
                        .setPositiveButton(R.string.location_store_list_open, new GooglePlayServicesClickListener(ShopLocationFragment.this))
                        .setNegativeButton(R.string.cart_cancel, null)
                        .show();
            }
        });
        return view;
    }
}
