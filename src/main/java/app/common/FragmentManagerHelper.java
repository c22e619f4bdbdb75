/*
 * Keeps one helper for the whole process, whose public delegate ties an activity to a container id
 * so that code reaching the singleton can add fragments there.
 */
package app.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Adds fragments to the resumed host; ContentRedirectActivity sets the delegate while resumed.
 */
public class FragmentManagerHelper {

    private static final FragmentManagerHelper INSTANCE = new FragmentManagerHelper();

    /**
     * Starts null, so a caller must check it before adding a fragment.
     */
    public Delegate delegate;

    public static FragmentManagerHelper getInstance() {
        return INSTANCE;
    }

    public static final class Delegate {
        final FragmentActivity activity;
        private final int containerId;

        public Delegate(FragmentActivity activity, int containerId) {
            this.activity = activity;
            this.containerId = containerId;
        }

        /**
         * Puts the fragment in the container on the back stack, so back returns to the previous
         * one.
         */
        public void addFragment(Fragment fragment, String tag) {
            // replace removes whatever the container holds, and the same tag names both the
            // fragment and its back stack entry.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(containerId, fragment, tag)
                    .addToBackStack(tag)
                    .commit();
        }
    }
}
