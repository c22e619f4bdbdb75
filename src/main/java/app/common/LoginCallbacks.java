/*
 * Contains only the nested Callback type used for a sign-in.
 */
package app.common;

/**
 * Callbacks of a sign-in started from a screen.
 */
public class LoginCallbacks {

    public static class Callback {
    }
}
