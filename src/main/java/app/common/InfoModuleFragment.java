/*
 * Lists the shop's recommended info modules as two-line text rows. The request starts in onCreate
 * and fills an adapter that the list view only picks up once onCreateView binds it.
 */
package app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torlanix.data.model.infomodule.InfoModuleRecommandation;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * The info module tab of the home screen: the articles, albums and videos the shop recommends.
 */
public class InfoModuleFragment extends BaseFragment {

    /**
     * Created in onCreate, not with the view. Rows that arrive before the view exists, or while it
     * is recreated, are kept.
     */
    private ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        // Each reply appends its rows; nothing is cleared. A module with title T and type
        // description D shows as "T", a line break, then "D".
        addSubscription(TorlaNixApiClient.getInfoModuleRecommandation(329).subscribe(new BaseSubscriber<InfoModuleRecommandation>() {
            @Override
            public void onNext(InfoModuleRecommandation recommandation) {
                for (InfoModuleRecommandation.InfoModule module : recommandation.getData()) {
                    adapter.add(module.getTitle() + "\n" + module.getInfoModuleTypeDesc());
                }
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root of info_module_fragment must be a ListView, or this cast throws.
        ListView list = (ListView) inflater.inflate(R.layout.info_module_fragment, container, false);
        list.setAdapter(adapter);
        return list;
    }
}
