/*
 * Holds the request layer's log level as a single Android log priority value.
 */
package app.common;

/**
 * Log settings of the request layer.
 */
public class LogFactory {

    /** Android log priority (android.util.Log.DEBUG = 3) from which requests are logged. */
    public static class LogLevel {
        public final int priority;

        public LogLevel(int priority) {
            this.priority = priority;
        }
    }
}
