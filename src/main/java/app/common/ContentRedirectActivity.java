/*
 * Reads a fragment class name and an argument bundle from its intent and places that fragment in
 * its container under a toolbar, only on a fresh start. While resumed, it installs itself as the
 * delegate of the shared FragmentManagerHelper and ActionBarManager singletons. On pause it
 * removes those delegates only if they still point to this activity.
 */
package app.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

/**
 * Hosts the fragment named in the intent under a toolbar.
 */
public class ContentRedirectActivity extends BaseActivity {

    public static final String ACTION = "com.torlanix.CONTENT_REDIRECT";
    public static final String EXTRA_FRAGMENT = "com.torlanix.extra.fragment";
    public static final String EXTRA_ARGUMENTS = "com.torlanix.extra.arguments";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_redirect_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.content_redirect_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupToolbar(toolbar);

        if (savedInstanceState == null) {
            // After a restore the fragment manager has put the fragment back already.
            FragmentNavigator navigator = FragmentNavigator.create();
            // Fragment.instantiate loads the class by the name in the intent and attaches the
            // argument bundle. A missing or wrong class name fails here with an exception.
            navigator.fragment = Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT), getIntent().getBundleExtra(EXTRA_ARGUMENTS));
            navigator.containerId = R.id.content_redirect_container;
            navigator.commit(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Delegates are set on every resume, so whichever of these activities is in front receives
        // the helper calls.
        FragmentManagerHelper.getInstance().delegate =
                new FragmentManagerHelper.Delegate(this, R.id.content_redirect_container);
        ActionBarManager.getInstance().delegate = new ActionBarManager.Delegate(this);
    }

    @Override
    protected void onPause() {
        FragmentManagerHelper helper = FragmentManagerHelper.getInstance();
        // Only a delegate that still belongs to this activity is cleared, so a delegate another
        // activity has installed is left in place.
        if (helper.delegate != null && helper.delegate.activity == this) {
            helper.delegate = null;
        }
        ActionBarManager actionBar = ActionBarManager.getInstance();
        if (actionBar.delegate != null && actionBar.delegate.activity == this) {
            actionBar.delegate = null;
        }
        super.onPause();
    }
}
