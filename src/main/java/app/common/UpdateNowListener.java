/*
 * Dialog button handler that opens the store update page from the activity held by the
 * PromotionDetailSubscriber that built the dialog.
 */
package app.common;

import android.content.DialogInterface;

public final class UpdateNowListener implements DialogInterface.OnClickListener {
    private PromotionDetailSubscriber subscriber;

    UpdateNowListener(PromotionDetailSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        StoreNavigator.openUpdatePage(this.subscriber.activity, 329);
    }
}
