/*
 * Keeps a GalleryHost in step with its ViewPager. Selecting a page writes a one-based
 * "current/total" label. Scrolling posts message 0 to the host's handler when it stops and message
 * 1 otherwise.
 */
package app.common;

import android.support.v4.view.ViewPager;

/**
 * ViewPager page change listener.
 */
final class PageIndicatorListener implements ViewPager.OnPageChangeListener {
    private GalleryHost gallery;

    PageIndicatorListener(GalleryHost gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onPageScrolled(int position, float offset, int pixelOffset) {
        // No-op
    }

    @Override
    public final void onPageSelected(int position) {
        if (gallery.pageLabel != null) {
            // Positions are zero-based, so selecting position 2 of 5 pages shows "3/5".
            int pageNum = position + 1;
            // The pager must already have an adapter, or getAdapter returns null and this line
            // throws.
            int total = gallery.pager.getAdapter().getCount();
            gallery.pageLabel.setText(pageNum + "/" + total);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            gallery.handler.sendEmptyMessage(0);
        } else {
            gallery.handler.sendEmptyMessage(1);
        }
    }
}
