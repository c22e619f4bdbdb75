/*
 * Keeps the Context for subclasses to use. The constructor does not set recyclerView, so it stays
 * null until a subclass assigns it.
 */
package app.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row of a product page's list, bound to the data of its position.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    protected Context context;
    protected ProductRecyclerView recyclerView;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public abstract void bind(Object data, int viewType);
}
