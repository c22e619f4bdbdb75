/*
 * Opens a page by checking the page class itself: any Activity subclass goes through
 * ActivityLauncher with args as extras, and every other class goes through FragmentLauncher with
 * args as arguments. Callers get an instance from forClass, may set args, then call open.
 */
package app.common;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Opens a page with args: an Activity class through ActivityLauncher, a Fragment class through
 * FragmentLauncher.
 */
public class PageNavigator {

    public Class<?> pageClass;
    public Bundle args;

    /**
     * args stays null unless the caller sets it, and the launcher then receives null.
     */
    public static PageNavigator forClass(Class<?> pageClass) {
        PageNavigator navigator = new PageNavigator();
        navigator.pageClass = pageClass;
        return navigator;
    }

    public void open(FragmentActivity activity) {
        // open needs pageClass set, because isAssignableFrom throws a NullPointerException when
        // given a null class.
        if (Activity.class.isAssignableFrom(pageClass)) {
            ActivityLauncher launcher = ActivityLauncher.from(pageClass);
            launcher.extras = args;
            launcher.start(activity);
        } else {
            FragmentLauncher launcher = FragmentLauncher.of(pageClass);
            launcher.arguments = args;
            launcher.start(activity);
        }
    }
}
