/*
 * Shows the announcement text of a ShopIntroduction passed in its arguments, in a padded TextView
 * built in code.
 */
package app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.shopinfo.ShopIntroduction;

/**
 * The announcement tab of the notification screen: the shop's announcement.
 */
public class NotifyAnnouncementFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must hold the parcelable under this key; without it, introduction is null
        // and the field access below throws.
        ShopIntroduction introduction = getArguments().getParcelable("com.torlanix.notify.announce.bundle");
        TextView text = new TextView(getActivity());
        // Converts 16 density-independent pixels to pixels; for example, it is 32 on a screen of
        // density 2.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        String announcement = introduction.ShopIntroduceEntity_2 == null ? null : introduction.ShopIntroduceEntity_2.Announcement;
        // A missing entity and an empty announcement both fall back to the notify_empty text.
        text.setText(StringUtils.isEmpty(announcement) ? getString(R.string.notify_empty) : announcement);
        return text;
    }
}
