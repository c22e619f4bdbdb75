/*
 * onCreate starts the category request, which fills an ArrayAdapter with a two-line label per
 * category and a list of category ids at the same positions. onCreateView binds the adapter to the
 * list and shows the home button only when the flag argument is true. A tap looks up the id at the
 * tapped position and starts SalePageListFragment through FragmentLauncher with that id.
 */
package app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torlanix.data.model.category.Category;
import com.torlanix.data.model.category.ShopCategoryList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's sale page categories with their sale page counts. Opened on its own it shows a
 * back-to-home button; as a home tab it does not.
 */
public class CategoryFragment extends BaseFragment {

    /**
     * onCreateView reads this key from getArguments, so the fragment must be created through
     * newInstance, which sets the arguments.
     */
    private static final String KEY_HOME_BUTTON = "com.torlanix.extra.loadHomeBtn";

    private ArrayAdapter<String> adapter;
    /**
     * Kept in step with adapter: entry n of both is written in the same loop step, so a row's
     * position is also the index of its id.
     */
    private final List<Integer> categoryIds = new ArrayList<>();

    public static CategoryFragment newInstance(boolean loadHomeBtn) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_HOME_BUTTON, loadHomeBtn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        // Requested in onCreate rather than onCreateView, so the rows survive the view being
        // recreated. The adapter already exists, so a reply can arrive before the view does.
        addSubscription(TorlaNixApiClient.getShopCategoryList(329).subscribe(new BaseSubscriber<ShopCategoryList>() {
            @Override
            public void onNext(ShopCategoryList categories) {
                for (Category category : categories.getData()) {
                    categoryIds.add(category.getCategoryId());
                    // For a category named Shoes with count 12, the row reads Shoes, a line break,
                    // then category_count formatted with 12.
                    adapter.add(category.getName() + "\n" + getString(R.string.category_count, category.getCount()));
                }
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.category_fragment, container, false);
        if (getArguments().getBoolean(KEY_HOME_BUTTON)) {
            View homeButton = view.findViewById(R.id.category_home_button);
            homeButton.setVisibility(View.VISIBLE);
            homeButton.setOnClickListener(new CategoryHomeClickListener(new CategoryHost(getActivity())));
        }
        ListView list = (ListView) view.findViewById(R.id.category_list);
        list.setAdapter(adapter);
        // A tap opens the category's sale pages.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FragmentLauncher launcher = FragmentLauncher.of(SalePageListFragment.class);
                launcher.arguments = SalePageListFragment.newArguments(categoryIds.get(position));
                launcher.start(getActivity());
            }
        });
        return view;
    }
}
