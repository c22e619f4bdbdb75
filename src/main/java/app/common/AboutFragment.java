/*
 * Shows the app's about page: a single padded text view holding the app name and its installed
 * version name, read from the package manager. It also sets the action bar title once the host
 * activity exists.
 */
package app.common;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The about page: the app's name and version.
 */
public class AboutFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The version starts empty so that the formatted text is always built, even when the
        // lookup in the try block throws.
        String version = "";
        try {
            version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The running app's own package is always found.
        }
        TextView text = new TextView(getActivity());
        // Converts 16dp to pixels for the current screen; at density 2.0 this gives 32 pixels on
        // each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        // The about_version format takes the app name as its first argument and the version name
        // as its second.
        text.setText(getString(R.string.about_version, getString(R.string.app_name), version));
        return text;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after the host activity is created, so hostActivity, set in onAttach of
        // BaseFragment, is available to ViewUtils.
        ViewUtils.setActionBarTitle(getString(R.string.settings_about), hostActivity);
    }
}
