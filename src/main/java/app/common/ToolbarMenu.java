/*
 * One-method contract: build adds a fragment's items to the given host menu, with a context for
 * resources.
 */
package app.common;

import android.content.Context;
import android.view.Menu;

/**
 * The items a fragment adds to its host's toolbar.
 */
public interface ToolbarMenu {
    void build(Menu menu, Context context);
}
