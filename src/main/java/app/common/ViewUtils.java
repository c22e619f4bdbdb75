/*
 * Gathers static helpers for screens, with no state and a private constructor so it is never
 * instantiated. Two helpers put a custom view or a title into the support action bar, falling back
 * to the activity title. Another points fragment arguments at the app's class loader before
 * Parcelables are read. The last sends a tracking event that names the current screen.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Shows the view in the support action bar in place of the title. Does nothing without an
     * action bar.
     */
    public static void attachView(View view, AppCompatActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // Turning the title off keeps it from being drawn next to the custom view.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(view);
        }
    }

    /**
     * Sets the title of the support action bar, or of the activity when it has none.
     */
    public static void setActionBarTitle(String title, Context context) {
        // A non-AppCompat activity, or one without a support action bar, falls to setTitle; a
        // context that is not an activity is left unchanged.
        if (context instanceof AppCompatActivity
                && ((AppCompatActivity) context).getSupportActionBar() != null) {
            ActionBar actionBar = ((AppCompatActivity) context).getSupportActionBar();
            // Turned back on because attachView may have hidden the title on the same bar.
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(title);
        } else if (context instanceof Activity) {
            ((Activity) context).setTitle(title);
        }
    }

    /**
     * Lets the fragment arguments unparcel the app's own Parcelable classes.
     */
    public static void prepareArguments(Bundle arguments) {
        // Must run before Parcelables are read from the arguments, or unparceling app classes may
        // fail for want of a loader that knows them.
        arguments.setClassLoader(ViewUtils.class.getClassLoader());
    }

    /**
     * Records that the screen (the context's class) shows the tracked control.
     */
    public static void trackControl(String control, Context context) {
        // The screen is the context's simple class name, e.g. "WebViewActivity" when called from
        // that activity.
        Analytics.sendEvent(control, context.getClass().getSimpleName(), null);
    }
}
