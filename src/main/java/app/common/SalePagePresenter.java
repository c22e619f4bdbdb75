/*
 * Holds the loaded sale page of SalePageActivity. show stores the page and wires the trades-order
 * and calendar buttons, and share later reads the stored page, so share must not run before show.
 */
package app.common;

import android.app.Activity;
import android.view.View;

import com.torlanix.data.model.salepage.SalePage;

/**
 * The loaded sale page of SalePageActivity and its buttons: the trades-order list and the
 * calendar reminder; and its share.
 */
public class SalePagePresenter {

    public SalePage salePage;

    void show(final SalePageActivity activity, SalePage salePage) {
        this.salePage = salePage;
        View tradesOrder = activity.findViewById(R.id.sale_page_trades_order);
        // The trades-order button is hidden when the page has no TradesOrderListUri, though its
        // listener is set either way.
        tradesOrder.setVisibility(salePage.data.TradesOrderListUri != null ? View.VISIBLE : View.GONE);
        tradesOrder.setOnClickListener(new TradesOrderClickListener(this, salePage.data));
        activity.findViewById(R.id.sale_page_calendar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap makes a new CalendarReminderListener and shows its confirm dialog.
                new CalendarReminderListener(activity).showConfirmDialog();
            }
        });
    }

    /**
     * Shares the page to target, in the order of sale_page_share_targets: Facebook (its link with
     * the share message and image), LINE, SMS or e-mail (its share text).
     */
    void share(Activity activity, int target) {
        ShareContent.SalePageShareContent content = new ShareContent.SalePageShareContent(salePage);
        ShareMessage.SalePageShareMessage message = new ShareMessage.SalePageShareMessage(salePage);
        // Target 0 shares a link built by AlertHost.buildLink from the page id, 1 and 2 send the
        // share text, and 3 or any other value falls to the e-mail branch.
        switch (target) {
            case 0:
                ShareHelper.shareLinkContent(activity, salePage.data.Title, message.getShareMessage(),
                        AlertHost.buildLink("SalePage", salePage.data.Id), message.getImageUrl());
                break;
            case 1:
                ShareHelper.sendIntentToShareToLineMenuItem(activity, content.getShareText());
                break;
            case 2:
                ShareHelper.sendIntentSMS(activity, content.getShareText());
                break;
            default:
                ShareHelper.sendIntentEmail(activity, message.getShareMessage(), content.getShareText(),
                        activity.getString(R.string.share));
        }
    }
}
