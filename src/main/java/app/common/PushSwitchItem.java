/*
 * A switch row that flips its checked state before the base onClick runs, so the base click
 * handling already works with the new state.
 */
package app.common;

/**
 * A push notification switch. Its action always flips the stored setting, so the row flips with
 * it.
 */
public class PushSwitchItem extends SettingItem {

    public PushSwitchItem(int iconRes, String title, String subtitle, boolean checked, Runnable action) {
        super(ROW, iconRes, title, subtitle, true, checked, action);
    }

    @Override
    void onClick() {
        checked = !checked;
        super.onClick();
    }
}
