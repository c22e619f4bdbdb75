/*
 * Broadcast receiver that hands the Context it receives to a callback on every broadcast.
 */
package app.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class CallbackBroadcastReceiver extends BroadcastReceiver {

    // ReceiverHolder was passed as argument.
    private ReceiverHolder owner;
    /**
     * Called with the Context from onReceive each time a broadcast arrives.
     */
    private ReceiverHolder.ContextCallback callback;

    public CallbackBroadcastReceiver(ReceiverHolder receiverHolder, ReceiverHolder.ContextCallback contextCallback) {
        owner = receiverHolder;
        callback = contextCallback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // the intent was ignored.
        callback.onContextReady(context);
    }
}
