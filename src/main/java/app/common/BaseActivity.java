/*
 * Base activity for the app. It gives the shared loading dialog the current activity while resumed
 * and lets go of it on destroy. It also styles and wires the toolbar from getLevel.
 */
package app.common;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Common base of the app's activities. While resumed it is the context of the loading dialog.
 * onPause, onStop and onDestroy stay protected: subclasses override them both as protected and
 * as public.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        // Each resumed activity takes over the loading dialog's context, so the dialog shows on
        // the screen in front.
        LoadingManager.getInstance().delegate.setContext(this);
    }

    @Override
    protected void onDestroy() {
        LoadingManager.Delegate loading = LoadingManager.getInstance().delegate;
        // When a new activity resumes before the old one is destroyed, the old one must not clear
        // the newer context; this check keeps that context.
        if (loading.context == this) {
            loading.setContext(null);
        }
        super.onDestroy();
    }

    /**
     * The level setupToolbar gives the toolbar.
     */
    protected ScreenLevel getLevel() {
        return ScreenLevel.LevelOne;
    }

    /**
     * Styles the toolbar for getLevel() and sends its navigation button through onBackPressed.
     */
    public void setupToolbar(Toolbar toolbar) {
        // Subclasses change the styling by overriding getLevel, not by changing this method.
        ScreenLevel.apply(toolbar, getLevel());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's navigation button behaves like the system back key, including any
                // onBackPressed override.
                onBackPressed();
            }
        });
    }
}
