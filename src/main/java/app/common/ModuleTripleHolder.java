/*
 * Reuses ModuleSingleHolder's binding unchanged, so its image and title come from the layout
 * template in the same way.
 */
package app.common;

import android.view.View;

/**
 * A third-width module row (1008); bound like the full-width one.
 */
public class ModuleTripleHolder extends ModuleSingleHolder {

    public ModuleTripleHolder(View view, OnSectionItemClickListener listener) {
        super(view, listener);
    }
}
