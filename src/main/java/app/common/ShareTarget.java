/*
 * IntentFactory whose intent is a system chooser over a plain-text ACTION_SEND carrying the
 * payload, which must be a String.
 */
package app.common;

import android.content.Intent;

/**
 * Shares its text with an app the user picks.
 */
public class ShareTarget extends IntentFactory {

    public ShareTarget(String text) {
        super(text);
    }

    @Override
    public Intent createIntent() {
        return Intent.createChooser(new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, (String) payload), null);
    }
}
