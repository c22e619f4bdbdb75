/*
 * Reuses ProductHolder's binding unchanged; the row's view must be an ImageView.
 */
package app.common;

import android.widget.ImageView;

/**
 * A half-width image module row (1007); bound like a product row.
 */
public class ModuleDoubleImageHolder extends ProductHolder {

    public ModuleDoubleImageHolder(ImageView view, OnSectionItemClickListener listener) {
        super(view, listener);
    }
}
