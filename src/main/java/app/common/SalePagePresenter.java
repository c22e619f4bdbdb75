package app.common;

import android.view.View;

import com.torlanix.data.model.salepage.SalePage;

/**
 * The loaded sale page of SalePageActivity and its buttons: the trades-order list and the
 * calendar reminder.
 */
public class SalePagePresenter {

    public SalePage salePage;

    void show(final SalePageActivity activity, SalePage salePage) {
        this.salePage = salePage;
        View tradesOrder = activity.findViewById(R.id.sale_page_trades_order);
        tradesOrder.setVisibility(salePage.data.TradesOrderListUri != null ? View.VISIBLE : View.GONE);
        tradesOrder.setOnClickListener(new TradesOrderClickListener(this, salePage.data));
        activity.findViewById(R.id.sale_page_calendar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CalendarReminderListener(activity).showConfirmDialog();
            }
        });
    }
}
