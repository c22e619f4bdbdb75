package app.common;

import android.view.ViewTreeObserver;

/**
 * The pre draw listener to offset the lists by the header height.
 *
 * Initialized with the owning fragment; removes itself on the first pre draw.
 */
final class OffsetPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    private HeaderListFragment holder;

    OffsetPreDrawListener(HeaderListFragment holder)
    {
        this.holder = holder;
    }

    @Override
    public final boolean onPreDraw()
    {
        // Removed first so the offset is applied only once.
        holder.headerView.getViewTreeObserver().removeOnPreDrawListener(this);
        // The header is already measured here, because pre-draw runs after layout.
        int headerHeight = holder.headerView.getMeasuredHeight();
        holder.primaryList.setOffset(headerHeight);
        holder.secondaryList.setOffset(headerHeight);
        // Returning true lets this frame draw.
        return true;
    }
}
