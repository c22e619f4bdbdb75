package app.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes the Context from each received broadcast to the callback; whoever registers this receiver
 * decides which broadcasts arrive.
 */
public final class CallbackBroadcastReceiver extends BroadcastReceiver {

    // ViewBinderHolder was passed as argument.
    private ViewBinderHolder owner;
    private ViewBinderHolder.ContextCallback callback;

    public CallbackBroadcastReceiver(ViewBinderHolder viewBinderHolder, ViewBinderHolder.ContextCallback contextCallback) {
        owner = viewBinderHolder;
        callback = contextCallback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // the intent was ignored.
        callback.onContextReady(context);
    }
}
