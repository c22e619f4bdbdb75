package app.common;

import android.content.Intent;

/**
 * Shares its text (the payload) through the apps that take plain text.
 */
final class ShareTarget extends IntentFactory {

    ShareTarget(String text) {
        super(text);
    }

    @Override
    public Intent createIntent() {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, (String) payload);
    }
}
