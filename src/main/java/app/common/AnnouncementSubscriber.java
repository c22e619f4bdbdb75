/*
 * Receives an Announcement from a network stream. If it has no actions, the saved announcement
 * entry is removed from preferences; otherwise the announcement is shown in an AnnouncementDialog
 * built on the MainActivity.
 */
package app.common;

import android.content.SharedPreferences;

import com.torlanix.data.model.appmain.Announcement;

/**
 * Subscriber for announcement data.
 * Shows AnnouncementDialog if actions exist, otherwise clears stored prefs.
 */
final class AnnouncementSubscriber extends NetworkErrorSubscriber {
    private MainActivity activity;

    AnnouncementSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object item) {
        // The cast throws ClassCastException for any item that is not an Announcement, while a
        // null item falls into the clearing branch.
        Announcement announcement = (Announcement) item;
        if (announcement == null || announcement.getActions() == null || announcement.getActions().size() <= 0) {
            // No actions: clear the stored announcement
            AnnouncementPrefs prefs = new AnnouncementPrefs(activity);
            SharedPreferences.Editor editor = prefs.preferences.edit();
            editor.remove(AnnouncementPrefs.KEY);
            // commit writes synchronously on the calling thread, and its success result is
            // ignored.
            editor.commit();
        } else {
            AnnouncementDialog announcementDialog = new AnnouncementDialog(activity, activity);
            announcementDialog.show(announcement, 0);
        }
    }
}
