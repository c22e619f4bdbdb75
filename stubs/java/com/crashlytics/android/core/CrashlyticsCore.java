package com.crashlytics.android.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Crashlytics core: keeps the custom keys of crash reports in memory.
 */
public class CrashlyticsCore {

    public final Map<String, Object> keys = new HashMap<>();

    public void setInt(String key, int value) {
        keys.put(key, value);
    }

    public void setString(String key, String value) {
        keys.put(key, value);
    }
}
