/*
 * Describes one settings row; viewType (HEADER, DIVIDER or ROW) says which of the other fields
 * matter. Subclasses fix the type and pass 0, null or false for the fields they leave unused.
 */
package app.common;

/**
 * A row of the settings list: a header, a divider, or a row with icon, title, optional subtitle,
 * optional switch and optional action.
 */
public class SettingItem {

    static final int HEADER = 0;
    static final int DIVIDER = 1;
    static final int ROW = 2;

    final int viewType;
    final int iconRes;
    final String title;
    /**
     * subtitle and checked are the only mutable fields, so a row's subtitle text and switch state
     * can change after it is built.
     */
    String subtitle;
    final boolean switchable;
    boolean checked;
    final Runnable action;

    SettingItem(int viewType, int iconRes, String title, String subtitle, boolean switchable, boolean checked, Runnable action) {
        this.viewType = viewType;
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.switchable = switchable;
        this.checked = checked;
        this.action = action;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /** A tap on the row runs its action, if it has one. */
    void onClick() {
        if (action != null) {
            action.run();
        }
    }
}
