/*
 * Reuses ProductHolder's binding unchanged; the row's view must be an ImageView.
 */
package app.common;

import android.widget.ImageView;

/**
 * An image module row (1004); bound like a product row.
 */
public class ModuleImageHolder extends ProductHolder {

    public ModuleImageHolder(ImageView view, OnSectionItemClickListener listener) {
        super(view, listener);
    }
}
