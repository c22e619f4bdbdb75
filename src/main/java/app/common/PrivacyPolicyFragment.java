/*
 * Shows one string resource as padded text inside a scroll view and puts a second string resource
 * in the action bar. Subclasses change both by overriding textRes and titleRes, and the
 * view-building code stays shared.
 */
package app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The privacy policy page; other text pages give their own text and title.
 */
public class PrivacyPolicyFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getActivity());
        // Converts 16 dp to pixels with the screen density; for example, 16 × 2.0 gives 32 pixels,
        // and the cast truncates any fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(textRes());
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(text);
        return scroll;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title string is resolved from titleRes, so a subclass override takes effect here as
        // well.
        ViewUtils.setActionBarTitle(getString(titleRes()), hostActivity);
    }

    protected int textRes() {
        return R.string.privacy_policy_text;
    }

    protected int titleRes() {
        return R.string.settings_privacy;
    }
}
