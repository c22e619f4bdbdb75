/*
 * A tappable row with icon and title that runs its action; it has no subtitle or switch.
 */
package app.common;

public class SettingLinkItem extends SettingItem {

    public SettingLinkItem(int iconRes, String title, Runnable action) {
        super(ROW, iconRes, title, null, false, false, action);
    }
}
