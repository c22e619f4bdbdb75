/*
 * Holds the action bar helper of the currently resumed host activity. Callers go through
 * getInstance().delegate, so the delegate must have been set before any of its methods are called.
 */
package app.common;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

/**
 * The action bar of the resumed host; ContentRedirectActivity sets the delegate while resumed.
 */
public class ActionBarManager {

    private static final ActionBarManager INSTANCE = new ActionBarManager();

    /**
     * Public and mutable: it is null until a host assigns a Delegate, and it keeps the last
     * assigned one.
     */
    public Delegate delegate;

    public static ActionBarManager getInstance() {
        return INSTANCE;
    }

    public static final class Delegate {
        final AppCompatActivity activity;

        public Delegate(AppCompatActivity activity) {
            this.activity = activity;
        }

        /** Shows the up arrow. */
        public void enableUp() {
            // Each Delegate method reads the support action bar at call time, so it acts on the
            // bar the activity has at that moment.
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        /** Lets the home button take the user back. */
        public void enableBack() {
            activity.getSupportActionBar().setHomeButtonEnabled(true);
        }

        /** Shows the activity's title in the action bar. */
        public void updateTitle() {
            ActionBar actionBar = activity.getSupportActionBar();
            actionBar.setDisplayShowTitleEnabled(true);
            // Copies the activity's current title, so a title set on the activity before this call
            // is the one displayed.
            actionBar.setTitle(activity.getTitle());
        }
    }
}
