/*
 * An immutable holder: every field is final and set once in the constructor, so a row's icon,
 * texts and action cannot change after the item is built.
 */
package app.common;

import android.support.annotation.DrawableRes;

/**
 * A menu row: icon, title, description and the action run when it is chosen (none if null).
 */
public class BaseMenuItem {

    @DrawableRes
    public final int icon;
    public final String title;
    public final String description;
    public final MenuAction action;

    public BaseMenuItem(@DrawableRes int icon, String title, String description, MenuAction action) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.action = action;
    }
}
