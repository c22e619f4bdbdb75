/*
 * Plays a slide animation on a held view and tracks which way it last slid, so repeated calls in
 * the same direction are ignored. The state starts as SLIDED_IN, so slideIn does nothing until
 * slideOut has run.
 */
package app.common;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class ViewSlideAnimator
{
    public static final int SLIDED_IN   = 1;
    public static final int SLIDED_OUT  = 2;
    public View             view;
    public int              state       = SLIDED_IN;

    public void setView(LinearLayout v)
    {
        view = v;
    }

    public void slideIn(Context context)
    {
        // With no view set, the call does nothing and the state stays unchanged.
        if (view != null && getState() != SLIDED_IN)
        {
            view.startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.vx_top));
            // The state changes as soon as the animation starts, not when it ends.
            this.state = SLIDED_IN;
        }
    }

    public void slideOut(Context context)
    {
        if (view != null && getState() != ViewSlideAnimator.SLIDED_OUT)
        {
            view.startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.vx_bottom));
            this.state = SLIDED_OUT;
        }
    }

    public int getState()
    {
        return state;
    }
}
