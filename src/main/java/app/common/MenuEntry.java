/*
 * Supplies what MenuEntries.add shows in one menu row.
 */
package app.common;

/**
 * A menu entry: title, icon and an optional badge drawable (0 for none).
 */
public interface MenuEntry {
    String getTitle();

    int getIconResId();

    int getBadgeResId();
}
