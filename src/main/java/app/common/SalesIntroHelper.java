/*
 * Plays a short pulse on a tapped view, then shows a dialog with the given text through
 * AnimationEndDialogListener. openPromotion starts PromotionDetailActivity for the promotion id
 * given at construction.
 */
package app.common;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The intro of a member sale in the member zone: the tapped promotion pulses, then a dialog
 * (AnimationEndDialogListener) offers to open the promotion.
 */
final class SalesIntroHelper {

    final Activity activity;
    private final int promotionId;

    SalesIntroHelper(Activity activity, int promotionId) {
        this.activity = activity;
        this.promotionId = promotionId;
    }

    /** Pulses view; text is the message of the dialog shown when the pulse ends. */
    void play(View view, String text) {
        // Scales both axes from 1 to 1.05 and back over 400ms, so the view grows 5% and returns to
        // its size.
        ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.05f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.05f, 1f));
        pulse.setDuration(400);
        pulse.addListener(new AnimationEndDialogListener(this, text));
        pulse.start();
    }

    void openPromotion() {
        // The extra key must match the one PromotionDetailActivity reads.
        activity.startActivity(new Intent(activity, PromotionDetailActivity.class)
                .putExtra("promoteactivity.promotionid", promotionId));
    }
}
