/*
 * Keeps one process-wide delegate that owns at most one ProgressDialog, tied to the context it was
 * last given.
 */
package app.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows one loading dialog at a time in the context BaseActivity hands it on resume.
 */
public class LoadingManager {

    /**
     * Built eagerly. Every caller of getInstance shares this delegate and its dialog.
     */
    private static final LoadingManager INSTANCE = new LoadingManager();

    public final Delegate delegate = new Delegate();

    public static LoadingManager getInstance() {
        return INSTANCE;
    }

    public static final class Delegate {
        Context context;
        private ProgressDialog dialog;

        /**
         * A new context (or null) dismisses the dialog shown in the old one.
         */
        public void setContext(Context context) {
            // The contexts are compared by identity. Passing the same activity again keeps its
            // dialog. When activity B resumes after A, the dialog shown in A is dismissed before B
            // is stored.
            if (context != this.context) {
                dismissLoading();
            }
            this.context = context;
        }

        /**
         * Without a context nothing is shown. A null cancelText makes the dialog not cancelable.
         */
        public void showLoading(String title, String message, String cancelText) {
            if (context == null) {
                return;
            }
            // Any earlier dialog is dismissed first, so only one is ever tracked.
            dismissLoading();
            dialog = new ProgressDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setCancelable(cancelText != null);
            if (cancelText != null) {
                // The button has no listener of its own; pressing it closes the dialog as any
                // dialog button does.
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, (DialogInterface.OnClickListener) null);
            }
            dialog.show();
        }

        public void showLoading(String message) {
            showLoading(null, message, null);
        }

        void dismissLoading() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // The reference is dropped even for a dialog that was no longer showing, so the next
            // show starts fresh.
            dialog = null;
        }
    }
}
