/*
 * Pairs with FadeOutListener on the same OverlayHandler, making the overlay visible at the first
 * frame of the fade so the fade-in can be seen at all.
 */
package app.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the overlay as it starts to fade in.
 */
final class FadeInListener extends AnimatorListenerAdapter {

    private ProductPlusWebActivity.OverlayHandler handler;

    FadeInListener(ProductPlusWebActivity.OverlayHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        handler.overlayView.setVisibility(View.VISIBLE);
    }
}
