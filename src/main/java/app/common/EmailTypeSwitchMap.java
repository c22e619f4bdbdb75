/*
 * Holds only a static int table; the private constructor prevents instances.
 */
package app.common;

/**
 * Maps NotifySettingsFragment.EmailType values (index value - 1) to switch cases 1 to 3.
 */
final class EmailTypeSwitchMap {

    static final int[] typeMap = {1, 2, 3};

    private EmailTypeSwitchMap() {
    }
}
