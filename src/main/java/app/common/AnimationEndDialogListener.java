/*
 * Once an animation finishes, shows a dialog with an empty title and the given message, offering a
 * decline button and an open button. Both button listeners receive this object, so they reach the
 * owner helper and its activity through it.
 */
package app.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Add message Lead to user action when animation end.
 *
 * Initialize with owner and string.
 */
final class AnimationEndDialogListener extends AnimatorListenerAdapter
{
    final SalesIntroHelper owner;

    private String text;

    AnimationEndDialogListener(SalesIntroHelper owner, String text)
    {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);

        // The owner's activity supplies both the dialog and its button labels, so it must still be
        // usable when the animation ends.
        DialogUtils.showDialog(owner.activity, "",
               this.text,
               owner.activity.getString(R.string.sales_ruyi_no_thx),
               new NoThanksClickListener(this),
               owner.activity.getString(R.string.sales_ruyi_open),
               new OpenClickListener(this),
               null);
    }
}
