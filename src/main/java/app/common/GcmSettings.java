/*
 * Creates one shared instance lazily under the class lock; enabled starts true and is a plain
 * public field.
 */
package app.common;

/**
 * Push settings of the running app.
 */
public class GcmSettings {

    private static GcmSettings instance;

    public boolean enabled = true;

    public static synchronized GcmSettings getInstance() {
        if (instance == null) {
            instance = new GcmSettings();
        }
        return instance;
    }
}
