/*
 * One-shot layout listener that waits until the banner's content panel has been measured. It then
 * slides the content and detail panels up by that height and sets the detail panel's bottom margin
 * to the negative height, so both start out of view.
 */
package app.common;

import android.view.View;
import android.widget.RelativeLayout;

final class BannerLayoutListener implements View.OnLayoutChangeListener {

    private BrandingToggleView banner;

    BannerLayoutListener(BrandingToggleView brandingToggleView) {
        banner = brandingToggleView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first keeps later layout passes from resetting these offsets.
        banner.contentPanel.removeOnLayoutChangeListener(this);
        banner.contentPanel.setTranslationY(-banner.contentPanel.getHeight());
        banner.detailPanel.setTranslationY(-banner.contentPanel.getHeight());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.detailPanel.getLayoutParams();
        layoutParams.bottomMargin = -banner.contentPanel.getHeight();
        banner.detailPanel.setLayoutParams(layoutParams);
    }
}
