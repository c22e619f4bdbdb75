package app.common;

import android.content.DialogInterface;

/**
 * Cancel of the dialogs that ServerConfig shows; callers give onCancel.
 */
public abstract class DialogCancelListener implements DialogInterface.OnCancelListener {
}
