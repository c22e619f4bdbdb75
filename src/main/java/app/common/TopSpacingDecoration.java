package app.common;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 為 RecyclerView 的前幾個 item 提供 top spacing。
 */
public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * 需要 top spacing 的 child 數量。
     */
    private int spacedCount = 0;

    /**
     * top spacing。
     */
    private int topSpacing = 0;

    /**
     * 使用固定 spacing 來 arrange item。
     *
     * @param topSpacing  top spacing.
     * @param spacedCount 有多少個 views 需要有 spacing。
     */
    public TopSpacingDecoration(int topSpacing, int spacedCount) {
        this.topSpacing = topSpacing;
        this.spacedCount = spacedCount;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                     RecyclerView.State state) {
        int childPosition = parent.getChildAdapterPosition(view);
        // Only positions below spacedCount get the offset; with spacedCount 2, items 0 and 1 are
        // spaced. A view with no adapter position returns -1, which also passes this check.
        if (childPosition < this.spacedCount) {
            outRect.top = this.topSpacing;
        }
    }
}
