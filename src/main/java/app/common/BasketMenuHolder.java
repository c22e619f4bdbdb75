/*
 * Stores the flags from setItemsVisible and applies them at once through refresh. refresh can also
 * be called again on its own to apply the same flags to items added to the menu since.
 */
package app.common;

import android.view.Menu;

/**
 * Holds the options menu items the host activity put in, so a fragment can show or hide them.
 */
public class BasketMenuHolder {

    protected final Menu menu;
    /**
     * A Boolean rather than a boolean, so that null can mark that no flags were set yet.
     */
    private Boolean visible;
    private boolean enabled;

    public BasketMenuHolder(Menu menu) {
        this.menu = menu;
    }

    public void setItemsVisible(boolean visible, boolean enabled) {
        this.visible = visible;
        this.enabled = enabled;
        refresh();
    }

    /**
     * Applies the last setItemsVisible call to every item now in the menu; before any call it
     * leaves the items alone.
     */
    public void refresh() {
        if (visible == null) {
            return;
        }
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(visible).setEnabled(enabled);
        }
    }
}
