/*
 * Steps the user through an announcement's actions in a chain of dialogs. Each dialog shows one
 * action. "Open" stores the click time and the action's index, then hands the action to the
 * listener. The other button shows the next action, or only closes the dialog on the last one.
 */
package app.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.torlanix.data.model.appmain.Announcement;

import java.util.List;

/**
 * Shows the actions of an announcement one after another. Opening one records the click in
 * AnnouncementPrefs and hands the action to the listener.
 */
public class AnnouncementDialog {

    /** What opens an announcement action. */
    public interface Listener {
        void onAnnouncementAction(Announcement.Action action);
    }

    private final Context context;
    private final Listener listener;

    public AnnouncementDialog(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show(final Announcement announcement, final int index) {
        // index must be within the action list; otherwise actions.get throws before any dialog is
        // built.
        final List<Announcement.Action> actions = announcement.getActions();
        final Announcement.Action action = actions.get(index);
        // Decides the label of the negative button: Close on the last action, Next on every other
        // one.
        boolean last = index == actions.size() - 1;
        new AlertDialog.Builder(context)
                .setTitle(action.getTitle())
                .setMessage(action.getContent())
                .setPositiveButton(R.string.announcement_open, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // commit writes the time and the index synchronously, before the listener
                        // acts, so they are already stored if the listener leaves the screen.
                        new AnnouncementPrefs(context).preferences.edit()
                                .putString(AnnouncementPrefs.KEY, String.valueOf(System.currentTimeMillis()))
                                .putString(AnnouncementPrefs.KEY_POSITION, String.valueOf(index))
                                .commit();
                        listener.onAnnouncementAction(action);
                    }
                })
                .setNegativeButton(last ? R.string.close : R.string.announcement_next, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // For example, with three actions, Next on index 0 shows index 1, and on
                        // index 2 (Close) nothing more is shown. Opening an action ends the chain.
                        if (index + 1 < actions.size()) {
                            show(announcement, index + 1);
                        }
                    }
                })
                .show();
    }
}
