/*
 * Animator listener for the banner's hide animation. When the animation ends, it makes the content
 * panel invisible, sets the detail panel's bottom margin to the negative content height, and
 * enables the toggle checkbox and root view.
 */
package app.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

final class HideBannerAnimatorListener extends AnimatorListenerAdapter {

    private BrandingToggleView banner;

    HideBannerAnimatorListener(BrandingToggleView brandingToggleView) {
        banner = brandingToggleView;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // If the content panel is null, all of this is skipped, including enabling the controls.
        if (banner.contentPanel != null) {
            banner.contentPanel.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.detailPanel.getLayoutParams();
            // This is the same negative margin that BannerLayoutListener sets, so the detail panel
            // returns to its starting collapsed position.
            layoutParams.bottomMargin = -banner.contentPanel.getHeight();
            banner.detailPanel.setLayoutParams(layoutParams);
            banner.toggleCheckBox.setEnabled(true);
            banner.rootView.setEnabled(true);
        }
    }
}
