/*
 * Answers the calendar reminder helper for a sale page screen. showConfirmDialog builds a confirm
 * dialog whose add button goes to a listener wrapping this object. addToCalendar records the sale
 * page Id in a shared-preference string set and sends an analytics event only the first time that
 * Id is seen, then adds the calendar event on every call.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

final class CalendarReminderListener implements CalendarReminderHelper.Listener
{
    final SalePageActivity activity;

    CalendarReminderListener(SalePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showConfirmDialog()
    {
        AlertDialogHelper.Builder builder =
                new AlertDialogHelper.Builder(this.activity);
        builder.title = builder.context.getString(R.string.calendar_reminder_title);
        builder.message = builder.context.getString(R.string.calendar_reminder_message);
        ConfirmCalendarClickListener receiver = new ConfirmCalendarClickListener(this);
        builder.positiveText = builder.context.getString(R.string.calendar_reminder_add);
        builder.positiveListener = receiver;
        builder.negativeText = builder.context.getString(R.string.cart_cancel);
        // The cancel button has no listener, so it only closes the dialog.
        builder.negativeListener = null;
        builder.show();
    }

    @Override
    public final void addToCalendar()
    {
        SharedPreferences preferences =
                this.activity.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
        // The stored set is copied before it is edited, because a set returned by getStringSet
        // must not be modified; putting a new set is what makes apply store the change.
        Set<String> stringSet = new HashSet<>(preferences.getStringSet("calendaredSalePageIds",
                new HashSet<String>()));
        if (!stringSet.contains(String.valueOf(this.activity.pageData.salePage.data.Id)))
        {
            stringSet.add(String.valueOf(this.activity.pageData.salePage.data.Id));
            preferences.edit().putStringSet("calendaredSalePageIds",
                    stringSet).apply();
            Analytics.sendEvent(
                    this.activity.getString(R.string.ga_sale_page_category),
                    this.activity.getString(R.string.ga_sale_page_action_calendar),
                    this.activity.getString(R.string.ga_sale_page_label_reminder));
        }
        // This runs even when the Id was already recorded, so a repeated add still creates another
        // calendar event.
        SalePageActivity.addCalendarEvent(this.activity,
                this.activity.pageData.salePage);
    }
}
