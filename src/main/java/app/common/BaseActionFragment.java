/*
 * Base for fragments that add their own toolbar items. It turns on the options menu and lets the
 * subclass's ToolbarMenu build into it.
 */
package app.common;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

/**
 * A fragment that puts its own items (getMenu) into the host's toolbar.
 */
public abstract class BaseActionFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never called for the fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The super call first creates menuHolder from onCreateBasketMenu, before this fragment's
        // items are built.
        super.onCreateOptionsMenu(menu, inflater);
        getMenu(menu).build(menu, getActivity());
    }

    public abstract ToolbarMenu getMenu(Menu menu);
}
