/*
 * Holds only the Listener contract; the private constructor stops the class from being
 * instantiated.
 */
package app.common;

/**
 * The sale page's calendar reminder: asked for, then added.
 */
public final class CalendarReminderHelper {

    private CalendarReminderHelper() {
    }

    public interface Listener {
        void showConfirmDialog();

        void addToCalendar();
    }
}
