/*
 * Holds a row view and reports taps on it, with the row's item, to a listener.
 */
package app.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Shows one SectionItem; a click on the row is passed to the listener, when there is one.
 */
public class SectionViewHolder extends RecyclerView.ViewHolder {

    protected SectionItem item;

    public SectionViewHolder(View itemView, final OnSectionItemClickListener listener) {
        super(itemView);
        if (listener != null) {
            // The listener is installed once per holder and reads the item field at click time. A
            // recycled holder therefore reports the item it was last bound to, and null before any
            // bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.handleItemClick(item);
                }
            });
        }
    }

    /**
     * Subclasses fill their views from the item after calling this.
     */
    public void bind(SectionItem item) {
        this.item = item;
    }
}
