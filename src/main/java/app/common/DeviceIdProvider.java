/*
 * A random UUID, kept in private shared preferences under KEY, serves as the installation id.
 * Every provider reads the same preference file.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The id of this installation; NotifySettingsFragment.resetDeviceId replaces it.
 */
public class DeviceIdProvider {

    static final String KEY = "com.torlanix.shopapp.pref.key.device.id";

    private final SharedPreferences prefs;

    public DeviceIdProvider(Context context) {
        prefs = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
    }

    /** The stored id; the first call makes a random one and stores it. */
    public String getDeviceId() {
        String deviceId = prefs.getString(KEY, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            // commit writes synchronously, so the new id is on disk before it is returned. Later
            // calls read that stored value.
            prefs.edit().putString(KEY, deviceId).commit();
        }
        return deviceId;
    }
}
