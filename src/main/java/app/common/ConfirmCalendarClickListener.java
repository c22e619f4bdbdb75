/*
 * On any button click it calls addToCalendar on the listener given at construction. The button
 * index is not consulted.
 */
package app.common;

import android.content.DialogInterface;

/**
 * Yes of the calendar reminder dialog.
 */
final class ConfirmCalendarClickListener implements DialogInterface.OnClickListener {

    private final CalendarReminderHelper.Listener listener;

    ConfirmCalendarClickListener(CalendarReminderHelper.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.addToCalendar();
    }
}
