/*
 * Dialog button handler that starts MainActivity from the subscriber's activity;
 * FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in the task forward and finishes the
 * activities above it.
 */
package app.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public final class HomeNavigationListener implements DialogInterface.OnClickListener {
    private PromotionDetailSubscriber subscriber;

    HomeNavigationListener(PromotionDetailSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Context context = this.subscriber.activity;
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
