/*
 * A header row carrying only its title; tapping it does nothing.
 */
package app.common;

public class SettingHeaderItem extends SettingItem {

    public SettingHeaderItem(String title) {
        super(HEADER, 0, title, null, false, false, null);
    }
}
