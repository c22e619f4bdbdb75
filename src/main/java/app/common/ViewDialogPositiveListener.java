package app.common;

import android.content.DialogInterface;

/**
 * A button of the dialogs that ServerConfig shows; callers give onClick.
 */
public abstract class ViewDialogPositiveListener implements DialogInterface.OnClickListener {
}
