/*
 * Renders a message list passed in its arguments as list rows of three lines each, or as a
 * centered empty notice when the list is empty.
 */
package app.common;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torlanix.data.model.NotifyMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * A message tab of the notification screen: title, content and time of each message.
 */
public class NotifyMessageListFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The key must hold a list; a missing list is null, and the isEmpty check throws.
        ArrayList<NotifyMessage> messages = getArguments().getParcelableArrayList("com.torlanix.notify.bundle");
        if (messages.isEmpty()) {
            TextView empty = new TextView(getActivity());
            empty.setGravity(Gravity.CENTER);
            empty.setText(R.string.notify_empty);
            return empty;
        }
        // Built once per view creation and reused for every row; times use the device's default
        // locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        for (NotifyMessage message : messages) {
            // Each row joins title, content and formatted time with newlines in the single
            // TextView of simple_list_item_1; a null Title or Content prints as the text null.
            adapter.add(message.Title + "\n" + message.Content + "\n" + format.format(new Date(message.DateTime.getTimeLong())));
        }
        ListView list = new ListView(getActivity());
        list.setAdapter(adapter);
        return list;
    }
}
