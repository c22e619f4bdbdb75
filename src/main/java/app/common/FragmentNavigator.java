/*
 * Collects the fragment, container id and back-stack choice in public fields; commit then runs one
 * replace transaction on the given activity.
 */
package app.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

/**
 * Puts fragment into containerId of an activity, replacing what is there.
 */
public class FragmentNavigator {

    public Fragment fragment;
    public int containerId;
    public boolean addToBackStack;

    public static FragmentNavigator create() {
        return new FragmentNavigator();
    }

    public void commit(FragmentActivity activity) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment);
        // The back stack entry has no name; without it, back does not bring the replaced fragment
        // back.
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
