/*
 * Ends the whole host activity, not just the fragment, when the dialog button is pressed; which
 * button it was is ignored.
 */
package app.common;

import android.content.DialogInterface;

/**
 * OK of the promotion error dialog: leaves the promotion screen.
 */
final class ErrorDialogClickListener implements DialogInterface.OnClickListener {

    private final PromotionDetailFragment fragment;

    ErrorDialogClickListener(PromotionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().finish();
    }
}
