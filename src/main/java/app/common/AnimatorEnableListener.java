/*
 * Listens to an animator and, when it ends, re-enables the owning BrandingToggleView's check box
 * and root view. The start event is passed to the adapter unchanged.
 */
package app.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimatorEnableListener extends AnimatorListenerAdapter
{
    private BrandingToggleView owner;

    AnimatorEnableListener(BrandingToggleView owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
        super.onAnimationStart(animation);
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        // If either view is null, neither one is touched.
        if (owner.toggleCheckBox == null || owner.rootView == null)
            return;
        owner.toggleCheckBox.setEnabled(true);
        owner.rootView.setEnabled(true);
    }
}
