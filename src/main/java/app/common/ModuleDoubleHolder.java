/*
 * Reuses ModuleSingleHolder's binding unchanged, so its image and title come from the layout
 * template in the same way.
 */
package app.common;

import android.view.View;

/**
 * A half-width module row (1005); bound like the full-width one.
 */
public class ModuleDoubleHolder extends ModuleSingleHolder {

    public ModuleDoubleHolder(View view, OnSectionItemClickListener listener) {
        super(view, listener);
    }
}
