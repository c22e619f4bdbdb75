/*
 * Hosts the search screen: a list of text rows filled by SearchViewHolder. salePageIds is kept in
 * the same order as the adapter's rows, so a tapped position finds its page id. The holder writes
 * to the adapter, ids and summary view held here.
 */
package app.common;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen: a SearchView over the sale pages found (SearchViewHolder); a tap opens the
 * sale page.
 */
public class SearchFragment extends BaseFragment {

    ArrayAdapter<String> adapter;
    /**
     * Must stay the same length and order as the adapter's rows; SearchViewHolder clears and fills
     * both together.
     */
    final List<Integer> salePageIds = new ArrayList<>();
    TextView summary;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.search_title);
        View view = inflater.inflate(R.layout.search_fragment, container, false);
        summary = (TextView) view.findViewById(R.id.search_summary);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        ListView list = (ListView) view.findViewById(R.id.search_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                ActivityLauncher launcher = ActivityLauncher.from(SalePageActivity.class);
                // position indexes salePageIds directly, relying on that alignment.
                launcher.extras = SalePageActivity.createBundle(salePageIds.get(position), -1, SalePageSource.Shop, null);
                launcher.start(getActivity());
            }
        });
        // The holder is not kept in a field; the SearchView's query listener refers to it.
        new SearchViewHolder((SearchView) view.findViewById(R.id.search_view), this);
        return view;
    }
}
