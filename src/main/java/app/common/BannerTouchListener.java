/*
 * Touch handler that collapses the banner when the content panel is visible and the handle flag is
 * set: it flips the checkbox, clears the flag, starts the collapse animation and hides the handle.
 */
package app.common;

import android.view.MotionEvent;
import android.view.View;

public final class BannerTouchListener implements View.OnTouchListener {

    private BrandingToggleView banner;

    public BannerTouchListener(BrandingToggleView view) {
        banner = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (banner.contentPanel.getVisibility() == View.VISIBLE && banner.handle.isHandle) {
            banner.toggleCheckBox.toggle();
            banner.handle.setIsHandle(false);
            banner.animateCollapse();
            banner.handle.setVisibility(View.GONE);
        }
        // Returns true for every touch, so the event is consumed even when nothing collapses.
        return true;
    }
}
