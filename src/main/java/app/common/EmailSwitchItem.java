/*
 * Builds a settings row of type ROW whose fifth argument is always true, carrying the caller's
 * icon, texts, checked state and action.
 */
package app.common;

/**
 * An email notification switch. Signed out, its action opens sign-in instead of switching, so the
 * row keeps its state until the list is rebuilt from the stored settings.
 */
public class EmailSwitchItem extends SettingItem {

    public EmailSwitchItem(int iconRes, String title, String subtitle, boolean checked, Runnable action) {
        super(ROW, iconRes, title, subtitle, true, checked, action);
    }
}
