/*
 * Click handler that opens the service-message page when a stored auth cookie exists, and
 * otherwise starts the login redirect. The cookie is read from the session's preferences on each
 * click, so a login completed after the view was built is picked up.
 */
package app.common;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

final class LoginClickListener implements View.OnClickListener {

    LoginClickListener(CustomerServiceFragment fragment) {
        mFragment = fragment;
    }

    private CustomerServiceFragment mFragment;

    @Override
    public final void onClick(View v) {
        // A stored auth cookie means the user is already logged in
        if (SessionHolder.get(mFragment.getContext()).store.preferences
                .getString("com.torlanix.cookie.auth", null) != null) {
            FragmentActivity activity = mFragment.getActivity();
            // The page is opened with an empty argument bundle.
            Bundle bundle = new Bundle();
            PageNavigator navigator = PageNavigator.forClass(ServiceMessagePage.class);
            navigator.args = bundle;
            navigator.open(activity);
        } else {
            // The target page's class name is handed to the login redirect.
            LoginRedirect.create(ServiceMessagePage.class.getName(), null, false).start(mFragment.getActivity());
        }
    }

}
