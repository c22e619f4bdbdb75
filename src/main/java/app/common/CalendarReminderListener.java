package app.common;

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
        // Only the positive button acts, through ConfirmCalendarClickListener.
        AlertDialogHelper.Builder builder =
                new AlertDialogHelper.Builder(this.activity);
        builder.title = builder.context.getString(2131297395);
        builder.message = builder.context.getString(2131297393);
        ConfirmCalendarClickListener receiver = new ConfirmCalendarClickListener(this);
        builder.positiveText = builder.context.getString(2131297394);
        builder.positiveListener = receiver;
        builder.negativeText = builder.context.getString(2131296412);
        builder.negativeListener = null;
        builder.show();
    }

    @Override
    public final void addToCalendar()
    {
        // Same file name that SharedPreferenceHolder uses.
        SharedPreferences preferences =
                this.activity.getSharedPreferences("com.torlanix.shared.preference", 0);
        // Copied because the set returned by getStringSet must not be modified in place.
        Set<String> stringSet = new HashSet<>(preferences.getStringSet("calendaredSalePageIds",
                new HashSet<String>()));
        // Ids are stored as strings; the analytics event is sent only the first time a sale page
        // is added.
        if (!stringSet.contains(String.valueOf(this.activity.pageData.salePage.data.Id)))
        {
            stringSet.add(String.valueOf(this.activity.pageData.salePage.data.Id));
            preferences.edit().putStringSet("calendaredSalePageIds",
                    stringSet).apply();
            Analytics.sendEvent(
                    this.activity.getString(2131296682),
                    this.activity.getString(2131296643),
                    this.activity.getString(2131297167));
        }
        // Runs whether or not the id was already stored.
        SalePageActivity.addCalendarEvent(this.activity,
                this.activity.pageData.salePage);
    }
}
