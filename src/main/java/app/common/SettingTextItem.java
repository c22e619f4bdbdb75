/*
 * A row with icon, title and subtitle that is never switchable; with a null action, tapping it
 * does nothing.
 */
package app.common;

/**
 * A row with a subtitle; tappable only with an action.
 */
public class SettingTextItem extends SettingItem {

    public SettingTextItem(int iconRes, String title, String subtitle, Runnable action) {
        super(ROW, iconRes, title, subtitle, false, false, action);
    }
}
