/*
 * Describes one pager tab: the fragment class name to create, its argument bundle, and the tab
 * title.
 */
package app.common;

import android.os.Bundle;

public final class PageInfo {

    final String className;
    Bundle args;
    String title;

    public PageInfo(String className, Bundle args, String title) {
        this.className = className;
        this.args = args;
        this.title = title;
    }

}
