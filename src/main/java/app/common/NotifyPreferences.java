/*
 * Wraps two preference stores. The instance opens the private notify message file, while the
 * static from method wraps the default preferences in Settings for the notification switches.
 * Settings reads a switch with a default of on, flips it with a blocking commit, and can copy a
 * switch value into the stored email setting JSON through Gson.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torlanix.data.model.notify.EmailNotificationData;

/**
 * The notify message state ("com.torlanix.notify.message": last message times, has-new flag) and,
 * through {@link #from}, the notification settings kept in the default preferences.
 */
public class NotifyPreferences {

    public final SharedPreferences prefs;

    public NotifyPreferences(Context context) {
        prefs = context.getSharedPreferences("com.torlanix.notify.message", Context.MODE_PRIVATE);
    }

    /**
     * Returns a new Settings object on each call; all of them share the same default preferences.
     */
    public static Settings from(Context context) {
        return new Settings(PreferenceManager.getDefaultSharedPreferences(context));
    }

    /**
     * The notification switches (pref_* keys, on until switched off), the email setting JSON
     * (pref_email_notify_data) and the referee (newrefereeStore, newrefereeName, newrefereelogin).
     */
    public static final class Settings {

        public final SharedPreferences preferences;

        Settings(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public static boolean isEnabled(String key, SharedPreferences preferences) {
            return preferences.getBoolean(key, true);
        }

        public void toggle(String key, SharedPreferences preferences) {
            // Reads the value, then writes it with commit, which blocks until the write is done;
            // for example, an absent key reads true and becomes false after one toggle.
            preferences.edit().putBoolean(key, !isEnabled(key, preferences)).commit();
        }

        /**
         * Writes the switch under key into the stored email setting JSON. Until the setting has
         * been loaded from the server there is no JSON, and nothing is written.
         */
        public void updateEmailNotifyData(String key, SharedPreferences preferences) {
            // Gson parses an empty string to null, which is the not-yet-loaded case that the early
            // return handles.
            EmailNotificationData data = ApiInitializer.gson.fromJson(
                    preferences.getString("pref_email_notify_data", ""), EmailNotificationData.class);
            if (data == null) {
                return;
            }
            // Reads the switch's current value, so toggle must run before this method for the
            // flipped state to reach the JSON.
            boolean enabled = isEnabled(key, preferences);
            // Only these three keys change a field; any other key still re-serializes and stores
            // the JSON with no field changed.
            if ("pref_email_promotion".equals(key)) {
                data.Promotion = enabled;
            } else if ("pref_email_price_drop".equals(key)) {
                data.PriceDrop = enabled;
            } else if ("pref_email_trades_order".equals(key)) {
                data.TradesOrder = enabled;
            }
            preferences.edit().putString("pref_email_notify_data", ApiInitializer.gson.toJson(data)).commit();
        }
    }
}
