/*
 * Shows one sale page. onCreate requests the page whose id createBundle put in the extras, and the
 * reply fills the title, price, pageData and gallery. Until that reply pageData holds nothing, so
 * share is ignored. onDestroy cancels the request and clears the gallery's pending handler work so
 * neither outlives the activity.
 */
package app.common;

import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Subscription;

/**
 * The sale page (product) screen: fetches the sale page of the extras and shows its title and
 * price under its pictures. Its share action shares the page where the user picks.
 */
public class SalePageActivity extends BaseActivity {

    private static final String EXTRA_SALE_PAGE_ID = "com.torlanix.salepage.id";
    private static final String EXTRA_SKU_ID = "com.torlanix.salepage.sku";
    private static final String EXTRA_SOURCE = "com.torlanix.salepage.source";
    private static final String EXTRA_REFERRER = "com.torlanix.salepage.referrer";

    private Subscription subscription;
    /**
     * Built only when the page loads, so it stays null until then.
     */
    GalleryHost gallery;
    final SalePagePresenter pageData = new SalePagePresenter();

    /**
     * The extras that open a sale page. skuId is -1 when no SKU is chosen; referrer may be null.
     */
    public static Bundle createBundle(int salePageId, int skuId, SalePageSource source, String referrer) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_SALE_PAGE_ID, salePageId);
        bundle.putInt(EXTRA_SKU_ID, skuId);
        // source must not be null, since name() is called on it; the constant's name is what gets
        // stored.
        bundle.putString(EXTRA_SOURCE, source.name());
        bundle.putString(EXTRA_REFERRER, referrer);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sale_page_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.sale_page_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupToolbar(toolbar);
        // A missing id extra falls back to 0. The subscription is kept so onDestroy can cancel a
        // late reply.
        subscription = TorlaNixApiClient.getSalePage(getIntent().getIntExtra(EXTRA_SALE_PAGE_ID, 0))
                .subscribe(new BaseSubscriber<SalePage>() {
                    @Override
                    public void onNext(SalePage salePage) {
                        setTitle(salePage.data.Title);
                        ((TextView) findViewById(R.id.sale_page_title)).setText(salePage.data.Title);
                        ((TextView) findViewById(R.id.sale_page_price))
                                .setText(getString(R.string.home_price, salePage.data.Price));
                        // show stores the page, which enables the share menu, and wires the
                        // trades-order and calendar buttons.
                        pageData.show(SalePageActivity.this, salePage);
                        gallery = new GalleryHost(SalePageActivity.this, salePage.data.ImageList);
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sale_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share is handled only after the page has loaded; before that, or for any other item, the
        // base class decides.
        if (item.getItemId() == R.id.menu_share && pageData.salePage != null) {
            // The tapped index (which) becomes share's target, so the order of
            // sale_page_share_targets must match share's switch.
            new AlertDialog.Builder(this).setTitle(R.string.share)
                    .setItems(R.array.sale_page_share_targets, (dialog, which) -> pageData.share(this, which)).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Opens the calendar with a new event for the sale page (called by CalendarReminderListener). */
    static void addCalendarEvent(SalePageActivity activity, SalePage salePage) {
        // ACTION_INSERT on the calendar Events URI opens the calendar app's new-event screen with
        // the title filled in; nothing is saved until the user saves it there.
        activity.startActivity(new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, salePage.data.Title));
    }

    @Override
    protected void onDestroy() {
        subscription.unsubscribe();
        if (gallery != null) {
            // A null token removes every pending callback and message of the gallery's handler.
            gallery.handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
