/*
 * Base for support fragments. It tracks the AppCompat host between attach and detach and sets the
 * action bar elevation on resume from getLevel. It creates the basket menu holder when the options
 * menu is built and unsubscribes every added Rx subscription on destroy. Subclasses hand their
 * requests to addSubscription so that answers stop arriving once the fragment is gone.
 */
package app.common;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Common base of the app's support fragments: keeps the host activity, the basket menu holder (the
 * cart item's badge) and the subscriptions dropped when the fragment is destroyed.
 */
public class BaseFragment extends Fragment {

    /** The host while attached; null if the host is not an AppCompatActivity. */
    protected AppCompatActivity hostActivity;
    /** Set in onCreateOptionsMenu from onCreateBasketMenu. */
    protected BasketMenuHolder menuHolder;
    /**
     * One CompositeSubscription per fragment; it lives as long as the fragment object.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves the field null, so code using it must cope with null.
        hostActivity = context instanceof AppCompatActivity ? (AppCompatActivity) context : null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment no longer uses its old host after detaching.
        hostActivity = null;
    }

    /**
     * Gives the host's action bar the level of getLevel(). Child fragments (pager tabs) leave it
     * to their parent.
     */
    @Override
    public void onResume() {
        super.onResume();
        ScreenLevel level = getLevel();
        ActionBar actionBar = hostActivity != null ? hostActivity.getSupportActionBar() : null;
        // The elevation is skipped without an action bar, for child fragments, and for the
        // DontChange level.
        if (actionBar != null && getParentFragment() == null && level != ScreenLevel.DontChange) {
            // Converts dp to pixels; for example, a level of 4dp at density 2.0 sets 8 pixels.
            actionBar.setElevation(level.elevationDp * getResources().getDisplayMetrics().density);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuHolder = onCreateBasketMenu(menu);
    }

    @Override
    public void onDestroy() {
        // clear unsubscribes every subscription and empties the set but keeps it usable, so
        // subscriptions added later still work.
        subscriptions.clear();
        super.onDestroy();
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public BasketMenuHolder onCreateBasketMenu(Menu menu) {
        // By default the holder is the cart menu badge; subclasses can return another
        // BasketMenuHolder.
        return new ShoppingCartMenu.MenuBadge(menu);
    }

    /**
     * The level applied to the host's action bar on resume.
     */
    protected ScreenLevel getLevel() {
        return ScreenLevel.LevelOne;
    }
}
