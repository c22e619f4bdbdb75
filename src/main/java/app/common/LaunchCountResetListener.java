/*
 * Dialog click listener that, for any button, resets the stored launch count to zero and commits
 * synchronously; a null editor makes it a no-op.
 */
package app.common;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class LaunchCountResetListener implements DialogInterface.OnClickListener {

    private SharedPreferences.Editor editor;

    public LaunchCountResetListener(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (editor != null) {
            editor.putLong("launchCount", 0);
            editor.commit();
        }
    }

}
