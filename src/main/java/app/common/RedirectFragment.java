/*
 * Shows one fixed message as padded text; it loads nothing and has no buttons of its own.
 */
package app.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shown when the Facebook account being bound is a member already: it sends the user back to
 * the sign-in screen.
 */
public class RedirectFragment extends BaseFragment {

    /**
     * A factory that takes no arguments, because the fragment reads no Bundle.
     */
    public static Fragment newInstance() {
        return new RedirectFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getActivity());
        // Converts 16 dp with the screen density; for example, 16 × 3.0 gives 48 pixels.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(R.string.redirect_message);
        return text;
    }
}
