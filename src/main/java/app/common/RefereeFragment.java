/*
 * One list and one adapter serve two steps. onCreate loads the stores and fills the adapter with
 * their names. The first tap fixes location, clears the adapter and loads that store's employees
 * into it, and the next tap registers the tapped employee as referee. On a success reply, the
 * store and employee names are committed to NotifyPreferences and the activity finishes. Any other
 * code shows the reply's message and keeps the screen open. The location field is the state that
 * tells the two steps apart.
 */
package app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.torlanix.data.model.referee.RefereeEmployeeList;
import com.torlanix.data.model.referee.RefereeInsert;
import com.torlanix.data.model.referee.RefereeLocationList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

/**
 * The referee screen: the shop's stores, then the chosen store's employees. Choosing an employee
 * makes them the user's referee, stores the store and name, and closes the screen.
 */
public class RefereeFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Shows store names first, then employee names, so its positions index locations or employees
     * depending on the step.
     */
    private ArrayAdapter<String> adapter;
    private ArrayList<RefereeLocationList.Location> locations;
    /**
     * Null while stores are shown; once set it is never cleared, so every later tap picks an
     * employee.
     */
    private RefereeLocationList.Location location;
    private ArrayList<RefereeEmployeeList.Employee> employees;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        addSubscription(TorlaNixApiClient.getAppRefereeLocationList(329).subscribe(new BaseSubscriber<RefereeLocationList>() {
            @Override
            public void onNext(RefereeLocationList list) {
                locations = list.Data;
                for (RefereeLocationList.Location store : locations) {
                    adapter.add(store.Name);
                }
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewUtils.setActionBarTitle(getString(R.string.referee_pick_store), hostActivity);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null location means the tap landed on a store row.
        if (location == null) {
            location = locations.get(position);
            // Clearing at once stops store names from being tapped as employees, and the list
            // stays empty until the employee reply arrives.
            adapter.clear();
            ViewUtils.setActionBarTitle(getString(R.string.referee_pick_employee), hostActivity);
            // The employee request is keyed by the chosen store's LocationId.
            addSubscription(TorlaNixApiClient.getLocationEmployeeList(329, location.LocationId)
                    .subscribe(new BaseSubscriber<RefereeEmployeeList>() {
                        @Override
                        public void onNext(RefereeEmployeeList list) {
                            employees = list.Data;
                            for (RefereeEmployeeList.Employee employee : employees) {
                                adapter.add(employee.Name);
                            }
                        }
                    }));
            // The return keeps a store tap from falling through to the employee step.
            return;
        }
        // Declared final so the reply handler can use the employee's name.
        final RefereeEmployeeList.Employee employee = employees.get(position);
        // Sends the employee's code with the same LocationId; the other arguments are passed as
        // they stand.
        addSubscription(TorlaNixApiClient.insertAppReferee(employee.EmployeeCode, 329, location.LocationId, 0, false)
                .subscribe(new BaseSubscriber<RefereeInsert>() {
                    @Override
                    public void onNext(RefereeInsert result) {
                        // Only API0001 counts as success. Any other code shows the server's
                        // message and leaves the list open for another tap.
                        if (!ApiResultCode.API0001.toString().equals(result.ReturnCode)) {
                            Toast.makeText(getActivity(), result.Message, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // commit writes the two values synchronously, so they are stored before
                        // the activity is finished on the next line.
                        NotifyPreferences.from(getActivity()).preferences.edit()
                                .putString("newrefereeStore", location.Name)
                                .putString("newrefereeName", employee.Name)
                                .commit();
                        getActivity().finish();
                    }
                }));
    }
}
