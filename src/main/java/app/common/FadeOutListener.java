/*
 * Changes visibility only when the animation ends, so the fade plays fully before the overlay
 * becomes INVISIBLE, which still keeps its layout space.
 */
package app.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the overlay once it has faded out, so its buttons take no taps.
 */
final class FadeOutListener extends AnimatorListenerAdapter {

    private ProductPlusWebActivity.OverlayHandler handler;

    FadeOutListener(ProductPlusWebActivity.OverlayHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        handler.overlayView.setVisibility(View.INVISIBLE);
    }
}
