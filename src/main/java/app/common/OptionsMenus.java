/*
 * A class that cannot be instantiated; it holds Binder as the base for options menu wiring.
 */
package app.common;

import android.view.Menu;

/**
 * Binders of options menu items.
 */
public final class OptionsMenus {

    private OptionsMenus() {
    }

    /**
     * Base of an object that wires items of one options menu.
     */
    public static class Binder {

        /**
         * Subclasses reach the menu through this field, which is fixed at construction.
         */
        protected final Menu menu;

        public Binder(Menu menu) {
            this.menu = menu;
        }
    }
}
