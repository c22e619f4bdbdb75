/*
 * Gives access to the private preference file that stores the last opened announcement action.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The last announcement the user opened: KEY holds the time of the click, KEY_POSITION the index
 * of the action.
 */
public class AnnouncementPrefs {

    /**
     * Both key names are public and non-final, so the writer in AnnouncementDialog and any readers
     * use the same fields.
     */
    public static String KEY = "com.torlanix.announcement.lastclicktime";
    public static String KEY_POSITION = "com.torlanix.announcement.lastposition";

    public final SharedPreferences preferences;

    public AnnouncementPrefs(Context context) {
        preferences = context.getSharedPreferences("com.torlanix.announcement", Context.MODE_PRIVATE);
    }
}
