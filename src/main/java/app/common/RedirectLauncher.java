/*
 * Collects a fragment class, an action, arguments and two animations in public fields. start
 * copies them into a new FragmentLauncher and starts it.
 */
package app.common;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * FragmentLauncher under another name; start hands the fields to it.
 */
public class RedirectLauncher {

    public Class<?> fragmentClass;
    /**
     * Defaults to ContentRedirectActivity.ACTION unless the caller sets another action before
     * start.
     */
    public String action = ContentRedirectActivity.ACTION;
    public Bundle arguments;
    public int enterAnimation;
    public int exitAnimation;

    public void start(FragmentActivity activity) {
        FragmentLauncher launcher = FragmentLauncher.of(fragmentClass);
        launcher.action = action;
        launcher.arguments = arguments;
        launcher.enterAnim = enterAnimation;
        launcher.exitAnim = exitAnimation;
        launcher.start(activity);
    }
}
