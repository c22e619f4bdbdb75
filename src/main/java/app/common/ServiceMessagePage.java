/*
 * Builds a scrolling vertical list in code, fetches the service message list and appends one text
 * entry per message, or a single placeholder entry when there are none. The title is set once the
 * activity exists.
 */
package app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torlanix.data.model.ServiceMessage;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

/**
 * The member's messages with the customer service, newest first, each with the service's reply.
 */
public class ServiceMessagePage extends BaseFragment {

    LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView view = new ScrollView(getActivity());
        // The list is assigned before the subscription starts, so addEntry always has a layout to
        // append to, even if results arrive at once.
        list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        view.addView(list);
        addSubscription(TorlaNixApiClient.getServiceMessageList(329)
                .subscribe(new BaseSubscriber<ArrayList<ServiceMessage>>() {
                    @Override
                    public void onNext(ArrayList<ServiceMessage> messages) {
                        if (messages.isEmpty()) {
                            addEntry(getString(R.string.service_message_empty));
                        }
                        for (ServiceMessage message : messages) {
                            addEntry(getString(R.string.service_message_entry, message.Date, message.Message,
                                    message.Reply != null ? message.Reply : getString(R.string.service_message_unanswered)));
                        }
                    }
                }));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TitleHelper.setTitle(getString(R.string.service_message_title), getActivity());
    }

    private void addEntry(String text) {
        TextView entry = new TextView(getActivity());
        // 16 dp converted to pixels, e.g. 32 px at density 2.0; with no bottom padding, only the
        // top padding separates one entry from the next.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        entry.setPadding(padding, padding, padding, 0);
        entry.setText(text);
        list.addView(entry);
    }
}
