/*
 * Shows the item titles of one info module. createArguments packs the type description, module id
 * and screen title. onActivityCreated reads them back, picks the album, video or article list
 * request by the type description, and flattens each reply into single titles for the adapter. The
 * adapter is made with the view, so the request must start after onCreateView, which
 * onActivityCreated guarantees.
 */
package app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

/**
 * One info module opened from a home recommend row: the titles of its articles, albums or videos
 * (by its type description), under the title it was opened with.
 */
public class InfoModuleListFragment extends BaseFragment {

    private ArrayAdapter<String> adapter;

    /**
     * The keys must match the ones onActivityCreated reads. The fragment has to be given these
     * arguments, because a missing typeDesc makes the switch throw a NullPointerException.
     */
    static Bundle createArguments(String typeDesc, int moduleId, String title) {
        Bundle arguments = new Bundle();
        arguments.putString("typeDesc", typeDesc);
        arguments.putInt("moduleId", moduleId);
        arguments.putString("title", title);
        return arguments;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        // A fresh adapter comes with every new view, and onActivityCreated requests the titles
        // again to fill it.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getArguments().getString("title"));
        int moduleId = getArguments().getInt("moduleId");
        Observable<String> titles;
        // Only the two exact values below pick albums or videos. Any other description, including
        // an empty one, loads the article list.
        switch (getArguments().getString("typeDesc")) {
            case "相簿":
                // flatMapIterable turns each reply's Data list into one emission per entry, and
                // map keeps only its Title. A reply with three albums adds three rows.
                titles = TorlaNixApiClient.getAlbumList(329, moduleId, 0).flatMapIterable(module -> module.Data).map(album -> album.Title);
                break;
            case "影片":
                titles = TorlaNixApiClient.getVideoList(329, moduleId, 0).flatMapIterable(module -> module.Data).map(video -> video.Title);
                break;
            default:
                titles = TorlaNixApiClient.getArticleList(329, moduleId, 0).flatMapIterable(module -> module.Data).map(article -> article.Title);
        }
        addSubscription(titles.subscribe(new BaseSubscriber<String>() {
            @Override
            public void onNext(String title) {
                adapter.add(title);
            }
        }));
    }
}
