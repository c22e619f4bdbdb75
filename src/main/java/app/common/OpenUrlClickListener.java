/*
 * Click handler that opens the URL given at construction in the fragment's current activity.
 */
package app.common;

import android.view.View;

final class OpenUrlClickListener implements View.OnClickListener {

    private CustomerServiceFragment mFragment;
    private String mUrl;

    OpenUrlClickListener(CustomerServiceFragment fragment, String url) {
        mFragment = fragment;
        mUrl = url;
    }

    @Override
    public final void onClick(View v) {
        new UrlNavigator(mUrl).open(mFragment.getActivity());
    }

}
