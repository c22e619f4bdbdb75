/*
 * Base fragment that turns on options-menu callbacks and keeps the attaching activity as a
 * FragmentActivity. On stop it clears the loading manager delegate's context. It also exposes the
 * shared singleton managers through static getters, and it sends fragment additions through the
 * fragment-manager helper's delegate.
 */
package app.common;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class BaseFragment2 extends BaseFragment {

    protected FragmentActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is an Activity that is not a
        // FragmentActivity.
        this.activity = (FragmentActivity) activity;
    }

    @Override
    public void onStop() {
        super.onStop();
        LoadingManager loadingManager = LoadingManager.getInstance();
        if (loadingManager.delegate != null) {
            // After the fragment stops, the loading delegate no longer points at its screen's
            // context.
            loadingManager.delegate.setContext(null);
        }
    }

    public final void addFragment(Fragment fragment) {
        FragmentManagerHelper helper = FragmentManagerHelper.getInstance();
        // With no delegate installed, the fragment is silently not added.
        if (helper.delegate != null) {
            helper.delegate.addFragment(fragment, null);
        }
    }

    protected static AccountUiManager getAccountManager() {
        return AccountUiManager.getInstance();
    }

    protected static LoadingManager getLoadingManager() {
        return LoadingManager.getInstance();
    }

    protected static FragmentManagerHelper getFragmentManagerHelper() {
        return FragmentManagerHelper.getInstance();
    }

    protected static DialogManager getDialogManager() {
        return DialogManager.getInstance();
    }

    protected static NavigationManager getNavigationManager() {
        return NavigationManager.getInstance();
    }
}
