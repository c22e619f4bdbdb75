/*
 * A RecyclerView that installs a one-column GridLayoutManager when it is built and lets callers
 * change the column count later.
 */
package app.common;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A list of products laid out in a grid of setViewSpan columns.
 */
public class ProductRecyclerView extends RecyclerView {

    public ProductRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 1));
    }

    /**
     * The cast holds only while the layout manager set in the constructor has not been replaced by
     * a manager of another kind.
     */
    public void setViewSpan(int span) {
        ((GridLayoutManager) getLayoutManager()).setSpanCount(span);
    }
}
