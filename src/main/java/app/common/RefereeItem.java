/*
 * A ROW-type SettingItem built with both boolean flags false and the given icon, texts and action.
 */
package app.common;

/**
 * The referee row while no referee is set; its subtitle follows the stored referee.
 */
public class RefereeItem extends SettingItem {

    public RefereeItem(int iconRes, String title, String subtitle, Runnable action) {
        super(ROW, iconRes, title, subtitle, false, false, action);
    }
}
