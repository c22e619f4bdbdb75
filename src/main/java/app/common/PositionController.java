/*
 * Holds a pager and, when built, installs a PositionForwarder on the source, so every later select
 * on that source moves the pager.
 */
package app.common;

import android.support.v4.view.ViewPager;

/**
 * Turns a pager to the position its PositionSource chooses.
 */
final class PositionController {

    private final ViewPager pager;

    PositionController(ViewPager pager, PositionSource source) {
        this.pager = pager;
        // This replaces any listener the source had before.
        source.listener = new PositionForwarder(this);
    }

    static void selectPosition(PositionController controller, int position) {
        controller.pager.setCurrentItem(position);
    }
}
