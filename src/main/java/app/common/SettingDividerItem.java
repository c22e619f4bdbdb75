/*
 * A divider row with no icon, title, subtitle, switch or action.
 */
package app.common;

public class SettingDividerItem extends SettingItem {

    public SettingDividerItem() {
        super(DIVIDER, 0, null, null, false, false, null);
    }
}
