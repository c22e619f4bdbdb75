/*
 * Collects the fragment class, target action, arguments and transition animations in public
 * fields; start packs the class name and arguments into one intent and launches it.
 */
package app.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Opens fragmentClass with its arguments in the activity that handles the action
 * (ContentRedirectActivity for the default action).
 */
public class FragmentLauncher {

    public Class<?> fragmentClass;
    public String action = ContentRedirectActivity.ACTION;
    public Bundle arguments;
    public int enterAnim;
    public int exitAnim;

    public static FragmentLauncher of(Class<?> fragmentClass) {
        FragmentLauncher launcher = new FragmentLauncher();
        launcher.fragmentClass = fragmentClass;
        return launcher;
    }

    public void start(FragmentActivity activity) {
        Intent intent = new Intent(action)
                .setPackage(activity.getPackageName())
                .putExtra(ContentRedirectActivity.EXTRA_FRAGMENT, fragmentClass.getName());
        if (arguments != null) {
            intent.putExtra(ContentRedirectActivity.EXTRA_ARGUMENTS, arguments);
        }
        activity.startActivity(intent);
        // When both ids are 0 the default transition stays; a single nonzero id is enough for both
        // values to be applied.
        if (enterAnim != 0 || exitAnim != 0) {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
