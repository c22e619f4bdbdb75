/*
 * Captures a title, a message and a cancel flag, and on show hands them to the shared loading
 * delegate, which the prompt does not reference until then.
 */
package app.common;

import android.support.v4.app.FragmentActivity;

/**
 * A wait prompt, shown as the app's loading dialog (LoadingManager); without a title and a message
 * it shows the spinner alone.
 */
final class PromptDialog {

    private final String title;
    private final String message;
    private final boolean cancelable;

    private PromptDialog(String title, String message, boolean cancelable) {
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
    }

    static PromptDialog create(String title, String message, boolean cancelable) {
        return new PromptDialog(title, message, cancelable);
    }

    void show(FragmentActivity activity) {
        // A cancelable prompt passes the Cancel text as the button label; a prompt that cannot be
        // cancelled passes null in its place.
        LoadingManager.getInstance().delegate.showLoading(title, message, cancelable ? activity.getString(R.string.cancel) : null);
    }
}
