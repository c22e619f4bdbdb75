/*
 * Gives every RecyclerView item the same 4dp margin on all four sides, so neighbouring items end
 * up 8dp apart.
 */
package app.common;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same gap (4dp) around every item.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converts 4dp to pixels and truncates; at density 2.75 this is 11px.
        int space = (int) (4 * view.getResources().getDisplayMetrics().density);
        outRect.set(space, space, space, space);
    }
}
