/*
 * Dialog button handler that closes the dialog whose button was pressed, with no other effect.
 */
package app.common;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    private CommonThirdPartyPhoneVerifyView owner;

    DismissDialogListener(CommonThirdPartyPhoneVerifyView commonThirdPartyPhoneVerifyView) {
        owner = commonThirdPartyPhoneVerifyView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
