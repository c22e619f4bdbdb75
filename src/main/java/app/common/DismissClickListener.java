/*
 * A dialog button listener that dismisses the dialog it was clicked in, whichever button was
 * pressed.
 */
package app.common;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener
{
    private DialogHost target;

    DismissClickListener(DialogHost target)
    {
        this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
    }
}
