/*
 * These Robolectric tests drive the coupon, category, sale-page, activity-list, member-zone and
 * sticky-tab screens against the seed data of AppHost.server. The coupon helpers open the screen
 * through PromotionCartTest.redirect and wait with until until the list holds the expected count.
 * They then rebuild rows straight from the adapter, so each assertion reads views made from
 * current data. A test that changes server.seed puts the original back in a finally block, so
 * later tests see the usual data.
 */
package app.common;

import static app.common.PromotionCartTest.click;
import static app.common.PromotionCartTest.redirect;
import static app.common.PromotionCartTest.until;
import static com.torlanix.stub.AppHost.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.torlanix.StandInTest;
import com.torlanix.product.productplus.stickytab.StickyTab;
import com.torlanix.stub.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CancellationException;

public class CouponsAndListsTest extends StandInTest {

    /**
     * Returns only after the list view reports exactly the given number of rows, so callers can
     * index rows 0 to coupons - 1.
     */
    static CouponFragment open(int coupons) {
        CouponFragment screen = redirect(CouponFragment.class, null);
        ListView list = (ListView) screen.getView().findViewById(R.id.coupon_list);
        until(() -> list.getCount() == coupons);
        return screen;
    }

    static View row(CouponFragment screen, int position) {
        // No view is passed in to convert, so every call builds a new row from the adapter's
        // current data, parented to the coupon list.
        return screen.adapter.getView(position, null, (ListView) screen.getView().findViewById(R.id.coupon_list));
    }

    static String shown(CouponFragment screen, int position) {
        return AppHost.texts(row(screen, position)).toString();
    }

    /**
     * The button belongs to a newly built row, so the click runs whatever listener the adapter
     * attached for that position.
     */
    static void take(CouponFragment screen, int position) {
        row(screen, position).findViewById(R.id.ecoupon_brief_data_takebutton).performClick();
    }

    @Test
    public void theSupportedCouponsShowWhatIsLeftAndAreTakenAndUsedWhenSignedIn() {
        // There are four seeded coupons: two can be taken, one has no take button (its row shows
        // only four texts) and one is used up.
        CouponFragment screen = open(4);
        assertEquals("[$100, 全館現折 100 元, 還剩 50 張, 使用期限至 2099/12/31, 我要領取  ]", shown(screen, 0));
        assertEquals("[$50, 新朋友下載禮 50 元, 還剩 1000+ 張, 使用期限至 2099/12/31, 我要領取  ]", shown(screen, 1));
        assertEquals("[$200, 門市兌換 200 元, 還剩 20 張, 使用期限至 2099/12/31]", shown(screen, 2));
        assertEquals("[$300, 週年慶現折 300 元, 已被領取一空, 使用期限至 2099/12/31, 折價券已被領完]", shown(screen, 3));
        // With no auth cookie stored, taking is refused with a sign-in toast.
        take(screen, 0);
        assertEquals("請先登入會員再領取", ShadowToast.getTextOfLatestToast());

        // commit writes synchronously, so the very next take already sees the member cookie.
        PrefsManager.get(screen.getActivity()).preferences.edit().putString("com.torlanix.cookie.auth", "member-1").commit();
        take(screen, 0);
        // A successful take lowers the remaining count by one, from 50 to 49.
        until(() -> shown(screen, 0).contains("還剩 49 張, 使用期限至 2099/12/31, 已領取"));
        take(screen, 1);
        until(() -> shown(screen, 1).endsWith("已領取]"));
        assertTrue(new PreferenceHelper(screen.getActivity()).preferences.getBoolean("com.ecoupon.is.firstdownload.picked", false));

        // Tapping a taken row opens its rule dialog. Button -1 is DialogInterface.BUTTON_POSITIVE,
        // and pressing it leads to a message that starts with a coupon code.
        row(screen, 0).performClick();
        until(() -> AppHost.shownDialog() != null);
        assertEquals("單筆訂單滿 NT$1,000 可使用，每人限領一張", message());
        click(AppHost.shownDialog(), -1);
        until(() -> message().startsWith("TNX501-"));
        // Using coupon 501 through the presenter shows the already-used message. A null result
        // handed straight to a new subscriber shows the busy message.
        screen.couponPresenter.use(501);
        until(() -> message().equals("此折價券已使用"));
        new CouponUseSubscriber(screen.couponPresenter).onNext(null);
        assertEquals("系統忙碌中，請稍後再試", message());
    }

    @Test
    public void aReusedRowShowsTheTakeButtonOfItsOwnCoupon() {
        // Checks that the adapter resets the take button's state when it converts a row that last
        // showed a different kind of coupon.
        CouponFragment screen = open(4);
        ListView list = (ListView) screen.getView().findViewById(R.id.coupon_list);
        Button fresh = (Button) row(screen, 0).findViewById(R.id.ecoupon_brief_data_takebutton);
        // The first-download, code and used-up coupons' rows, each reused for the first coupon.
        for (int position = 1; position <= 3; position++) {
            // The other row is passed as the view to convert, so the adapter must overwrite every
            // state that row left behind.
            View reused = screen.adapter.getView(0, row(screen, position), list);
            Button take = (Button) reused.findViewById(R.id.ecoupon_brief_data_takebutton);
            assertEquals(shown(screen, 0), AppHost.texts(reused).toString());
            assertEquals(fresh.isEnabled(), take.isEnabled());
            assertEquals(fresh.getCurrentTextColor(), take.getCurrentTextColor());
            assertEquals(fresh.getBackground().getLevel(), take.getBackground().getLevel());
        }
    }

    static String message() {
        return AppHost.shownDialog() == null ? "" : ((TextView) AppHost.shownDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void withNoCouponsTheScreenLeadsHome() {
        // The seed's coupon array is swapped for an empty one. It is restored in finally, so a
        // failed assertion cannot leave other tests with no coupons.
        JsonArray coupons = server.seed.remove("ecoupons").getAsJsonArray();
        server.seed.add("ecoupons", new JsonArray());
        try {
            CouponFragment screen = open(0);
            // The condition never holds, so this runs the host for its whole timeout of 300,
            // letting pending work settle before the home button is tapped.
            AppHost.runUntil(() -> false, 300);
            screen.getView().findViewById(R.id.coupon_home).performClick();
            Intent home = shadowOf(screen.getActivity()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            // The flags must equal exactly FLAG_ACTIVITY_CLEAR_TOP, so any extra flag fails the
            // test.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        } finally {
            server.seed.add("ecoupons", coupons);
        }
    }

    /**
     * Runs one TaskResultRunnable synchronously on the calling thread, with a new lock and task.
     * It then returns the source's task so callers can read its result, cancelled flag or error.
     */
    static Task run(Task.TaskCompletionSource source, Continuation continuation) {
        new TaskResultRunnable(new TaskLock(), source, continuation, new Task()).run();
        return source.task;
    }

    @Test
    public void aTaskRunnableHandsTheContinuationsOutcomeToTheSource() {
        Task.TaskCompletionSource source = new Task.TaskCompletionSource();
        // A returned value becomes the result. A CancellationException marks the task cancelled,
        // and any other exception is kept as the error.
        assertEquals("picked", run(source, task -> "picked").result);
        assertTrue(run(new Task.TaskCompletionSource(), task -> {
            throw new CancellationException();
        }).cancelled);
        assertEquals("offline", run(new Task.TaskCompletionSource(), task -> {
            throw new IOException("offline");
        }).error.getMessage());
        // Completing the same source a second time throws IllegalStateException, and the first
        // result, "picked", stays in place.
        try {
            run(source, task -> "again");
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("picked", source.task.result);
        }
    }

    @Test
    public void aCategoryOpensItsSalePagesWhoseViewModeSwitches() {
        // A bare FragmentActivity hosts the category tab. commitNow attaches the tab before its
        // view is read.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CategoryFragment tab = CategoryFragment.newInstance(false);
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ListView categories = (ListView) tab.getView().findViewById(R.id.category_list);
        until(() -> categories.getCount() == 4);
        categories.performItemClick(null, 0, 0);
        // The sale-page list opens with the arguments bundle that the category click put into the
        // started intent.
        SalePageListFragment list = redirect(SalePageListFragment.class,
                shadowOf(home).getNextStartedActivity().getBundleExtra(ContentRedirectActivity.EXTRA_ARGUMENTS));
        until(() -> list.adapter.getItemCount() == 3);
        until(() -> AppHost.texts(list.getView()).containsAll(Arrays.asList("共 2 件商品", "輕量防潑水托特包")));

        ViewGroup modes = (ViewGroup) list.getView().findViewById(R.id.sale_page_list_modes);
        // The second mode button switches to a two-column grid: span count 2, view type 1,
        // ListMode.s and exactly one item decoration.
        modes.getChildAt(1).performClick();
        assertEquals(2, ((GridLayoutManager) list.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(1, list.adapter.defaultViewType);
        assertEquals(ListMode.s, list.listMode);
        assertEquals(1, list.recyclerView.getItemDecorationCount());
        list.onSalePageClick(list.adapter.salePages.get(1), 1);
        // The sale page at index 1 carries id 1001. Here 0 is only the default returned when the
        // extra is missing.
        assertEquals(1001, shadowOf(list.getActivity()).getNextStartedActivity().getIntExtra("com.torlanix.salepage.id", 0));
    }

    @Test
    public void aSalePageOpensItsTradesOrdersAndAddsItselfToTheCalendar() {
        Intent intent = new Intent().putExtras(SalePageActivity.createBundle(1001, -1, SalePageSource.Shop, null));
        SalePageActivity page = Robolectric.buildActivity(SalePageActivity.class, intent).setup().get();
        until(() -> page.pageData.salePage != null);
        page.findViewById(R.id.sale_page_trades_order).performClick();
        assertTrue(shadowOf(page).getNextStartedActivity().getStringExtra("com.torlanix.extra.url").endsWith("/TradesOrder/SalePage/1001"));

        // Two calendar taps each confirm and start an insert intent, yet only one analytics hit is
        // added, and the id is kept in the shared preference set.
        int hits = Analytics.hits.size();
        for (int i = 0; i < 2; i++) {
            page.findViewById(R.id.sale_page_calendar).performClick();
            click(AppHost.shownDialog(), -1);
            assertEquals(Intent.ACTION_INSERT, shadowOf(page).getNextStartedActivity().getAction());
        }
        assertEquals(hits + 1, Analytics.hits.size());
        assertTrue(page.getSharedPreferences("com.torlanix.shared.preference", 0).getStringSet("calendaredSalePageIds", null).contains("1001"));
    }

    @Test
    public void comingToEndAndTheMemberZoneListWhatTheServerHas() {
        // Three activities are listed at first.
        ComingToEndFragment activities = redirect(ComingToEndFragment.class, null);
        until(() -> activities.adapter.getItemCount() == 3);
        assertEquals("夏日茶會\n活動期間 2026/06/01 ～ 2099/01/31", activities.adapter.rows.get(0));
        assertEquals("滿額贈環保袋\n活動期間 2026/01/01 ～ 2099/02/28", activities.adapter.rows.get(1));
        // loadMore followed by an idle wait of 500 adds nothing, so the count stays at 3.
        activities.loadMore();
        AppHost.runUntil(() -> false, 500);
        assertEquals(3, activities.adapter.getItemCount());

        MemberZoneFragment zone = redirect(MemberZoneFragment.class, null);
        until(() -> AppHost.texts(zone.getView()).contains("VIP 會員獨享 85 折"));
        assertEquals("VIP 會員獨享 85 折", new MemberZoneLoader(zone.getActivity()).memberZoneData.promotionDiscount.getData().get(0).getTitle());
    }

    @Test
    public void theStickyTabNamesTheSectionsAndScrollsToATappedOne() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The views are built directly with a null attribute set, and the holder is bound with
        // null data at position 0.
        ProductRecyclerView products = new ProductRecyclerView(host, null);
        StickyTab tabs = new StickyTab(host, null);
        int[] clicked = {-1};
        // The listener stores the tapped index in a one-element array, because a lambda can only
        // capture effectively final locals.
        new StickyTabHolder(host, tabs, products, Arrays.asList(new ProductTab.Item("介紹", 0), new ProductTab.Item("規格", 5)),
                index -> clicked[0] = index).bind(null, 0);
        tabs.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
        assertEquals(Arrays.asList("介紹", "規格"), AppHost.texts(tabs));
    }
}
