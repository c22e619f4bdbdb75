/*
 * Adds nothing to SectionViewHolder and passes the view and click listener straight to the
 * superclass.
 */
package app.common;

import android.view.View;

/**
 * The holder of a row whose view type is unknown; its view is hidden.
 */
public class EmptyHolder extends SectionViewHolder {

    public EmptyHolder(View view, OnSectionItemClickListener listener) {
        super(view, listener);
    }
}
