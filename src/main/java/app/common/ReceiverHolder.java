/*
 * Holds one public, mutable CallbackBroadcastReceiver reference and declares a callback for when a
 * context becomes ready.
 */
package app.common;

import android.content.Context;

public final class ReceiverHolder {
    public interface ContextCallback {
        void onContextReady(Context context);
    }

    /**
     * Stays null until someone assigns it; this class only holds it.
     */
    public CallbackBroadcastReceiver receiver;
}
