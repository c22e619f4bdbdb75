/*
 * onCreateView builds a bare ListView backed by an ArrayAdapter of strings. onActivityCreated then
 * sets the title and requests the SpBlog layout templates, with the fixed argument 329. Each
 * template's Title is appended when the reply arrives, so the list is empty until then.
 */
package app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

/**
 * The shop's blog posts (the home "SpBlog" templates) as a list of titles.
 */
public class BlogFragment extends BaseFragment {

    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.blog_title);
        // The adapter already exists here, because onCreateView always runs before
        // onActivityCreated.
        addSubscription(TorlaNixApiClient.getLayoutTemplateData(329, "SpBlog")
                .subscribe(new BaseSubscriber<ArrayList<LayoutTemplateData>>() {
                    @Override
                    public void onNext(ArrayList<LayoutTemplateData> templates) {
                        for (LayoutTemplateData template : templates) {
                            adapter.add(template.Title);
                        }
                    }
                }));
    }
}
