package app.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Alert dialog shown as a DialogFragment; texts and cancelable state come from its arguments.
 */
public final class AlertDialogFragment extends DialogFragment {

    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // set the title
        builder.setTitle(args.getString("title"));

        // set the message
        builder.setMessage(args.getString("message"));

        // set the state cancelable
        boolean cancelable = args.getBoolean("cancelable");
        // Set on the fragment rather than the builder, because a DialogFragment overrides the
        // dialog's own cancelable flag.
        setCancelable(cancelable);

        // set positive button
        builder.setPositiveButton(args.getString("positiveButtonText"), positiveListener);

        // set negative button
        builder.setNegativeButton(args.getString("negativeButtonText"), negativeListener);

        return builder.create();
    }

    /**
     * The retained fragment outlives its dialog at a recreation; the old dialog's dismissal must
     * not remove it.
     */
    @Override
    public final void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    /**
     * Builder class for building a dialog.
     */
    public static final class Builder {
        public boolean cancelable;
        public String message;
        public String positiveText;
        public String negativeText;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        public FragmentActivity activity;

        /**
         * We need FragmentActivity for FragmentManager.
         */
        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        /**
         * Makes AlertDialog visible.
         */
        public final void show() {
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // A fixed tag means only one such dialog is found and replaced at a time.
            final String dialogTag = "com.torlanix.dialogs.alertDialog";

            // if dialog already exists, remove it
            Fragment currentDialog = fm.findFragmentByTag(dialogTag);
            // The old dialog is removed in the same transaction that is put on the back stack.
            if (currentDialog != null) {
                ft.remove(currentDialog);
            }

            // Back then undoes this transaction and brings back any dialog removed above.
            ft.addToBackStack(null);

            // create dialog
            AlertDialogFragment dialog = new AlertDialogFragment();

            Bundle args = new Bundle();
            // The title is always null, so the dialog shows no title.
            args.putString("title", null);
            args.putString("message", message);
            args.putBoolean("cancelable", cancelable);
            args.putString("positiveButtonText", positiveText);
            args.putString("negativeButtonText", negativeText);
            dialog.setArguments(args);

            // The listeners are set directly on the fragment, which is retained through a
            // recreation so they stay; only the texts and the cancelable flag go into the arguments.
            dialog.positiveListener = positiveListener;
            dialog.negativeListener = negativeListener;
            dialog.setRetainInstance(true);

            // show adds the dialog to the transaction above and commits it with the removal and
            // the back stack entry.
            dialog.show(ft, dialogTag);
        }
    }
}
