/*
 * Robolectric tests of the promotion screens and the shopping cart, plus static helpers other
 * tests reuse. open starts PromotionDetailActivity for a promotion id and waits for a list, an
 * error dialog or a three-item grid. grid, row, pick and picked drive the grid's basket, while
 * line seeds AppHost.server.cart and cart opens ShopCartController through the toolbar cart icon.
 * The test instance collects event-bus notices through onEvent while it is registered. Tests
 * change server.cart and server.stock directly, so some clear or restore them before returning.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.torlanix.stub.AppHost.server;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torlanix.StandInTest;
import com.torlanix.stub.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class PromotionCartTest extends StandInTest {

    /**
     * Filled by onEvent while the test is registered on AppEventBus; only the cart test registers
     * and reads it.
     */
    private final List<String> notices = new ArrayList<>();

    /**
     * Receives notices from AppEventBus after register(this, ...) and stores them for later
     * assertions.
     */
    public void onEvent(String notice) {
        notices.add(notice);
    }

    static PromotionDetailActivity open(int id, boolean fromCart) {
        PromotionDetailActivity screen = (PromotionDetailActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(),
                PromotionDetailActivity.class).putExtra("promoteactivity.promotionid", id).putExtra("promoteactivity.isshoppingcart", fromCart));
        // Any of three outcomes ends the wait: a list fragment, a dialog, or a detail grid of
        // three items. && binds tighter than ||, so the null check guards only the cast. The
        // result is not asserted, so callers check what they got.
        AppHost.runUntil(() -> content(screen) instanceof PromotionListFragment || AppHost.shownDialog() != null
                || content(screen) != null && ((PromotionDetailFragment) content(screen)).salePageItems.size() == 3, 3000);
        return screen;
    }

    /**
     * Fails the test unless the condition holds within the 3000 limit of AppHost.runUntil.
     */
    static void until(java.util.function.BooleanSupplier done) {
        assertTrue(AppHost.runUntil(done, 3000));
    }

    static Object content(FragmentActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    static PromotionDetailFragment grid(boolean fromCart) {
        return (PromotionDetailFragment) content(open(4, fromCart));
    }

    /**
     * Builds ContentRedirectActivity with the fragment class name and arguments; a fragment of
     * another type makes type.cast throw ClassCastException.
     */
    static <T> T redirect(Class<T> type, Bundle arguments) {
        Intent intent = new Intent().putExtra(ContentRedirectActivity.EXTRA_FRAGMENT, type.getName())
                .putExtra(ContentRedirectActivity.EXTRA_ARGUMENTS, arguments);
        return type.cast(Robolectric.buildActivity(ContentRedirectActivity.class, intent).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.content_redirect_container));
    }

    static View row(PromotionDetailFragment grid, int position) {
        // Scrolling and idling 100 ms lets the holder at that position bind, so
        // findViewHolderForAdapterPosition does not return null.
        grid.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return grid.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns whether the text appears anywhere under the view within the limit, instead of
     * failing at once.
     */
    static boolean shows(View view, String text) {
        return AppHost.runUntil(() -> AppHost.texts(view).contains(text), 3000);
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the argument; it returns
     * null when none matches.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The loop condition rechecks that root is a ViewGroup, so a leaf view ends the loop
        // without a cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The dialog may be the platform or the support AlertDialog; button uses the DialogInterface
     * values, -1 positive, -2 negative, -3 neutral. Idling runs the click's effects.
     */
    static void click(Dialog dialog, int button) {
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(button)
                : ((android.support.v7.app.AlertDialog) dialog).getButton(button)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pick(PromotionDetailFragment grid, int position, String sku) {
        // Taps the row's pick button, chooses the SKU option by its exact text in the dialog, then
        // confirms with the positive button.
        row(grid, position).findViewById(R.id.promotion_sale_page_pick).performClick();
        find(AppHost.shownDialog().getWindow().getDecorView(), sku).performClick();
        click(AppHost.shownDialog(), -1);
    }

    static boolean picked(PromotionDetailFragment grid, int index) {
        // Item indexes trail grid positions by one because row 0 is the category header: pick at
        // row 2 sets picked(grid, 1).
        return ((SalePageItem) grid.salePageItems.get(index)).inBasket;
    }

    static MenuItem cartItem(FragmentActivity screen) {
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_cart);
    }

    static JsonObject line(long salePageId, long skuId, int qty) {
        JsonObject line = new JsonObject();
        line.addProperty("SalePageId", salePageId);
        line.addProperty("SaleProductSKUId", skuId);
        // The group sequence is one past the current cart size, so lines added in order to an
        // empty cart get 1, 2 and 3.
        line.addProperty("SalePageGroupSeq", server.cart.size() + 1);
        line.addProperty("Qty", qty);
        server.cart.add(line);
        return line;
    }

    static ShopCartController cart(JsonObject... lines) {
        // Keeps only lines equal to those given, so lines left by earlier tests are dropped before
        // the cart loads.
        server.cart.retainAll(java.util.Arrays.asList(lines));
        PromotionDetailActivity screen = open(4, false);
        cartItem(screen).getActionView().performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The started intent is given an explicit component resolved through the package manager
        // so AppHost.start can build that activity.
        ContentRedirectActivity page = (ContentRedirectActivity) AppHost.start(next.setComponent(next.resolveActivity(screen.getPackageManager())));
        ShopCartController cart = (ShopCartController) page.getSupportFragmentManager().findFragmentById(R.id.content_redirect_container);
        // cartData is set only after the cart reply arrives, so totals and lines are ready once
        // this returns.
        until(() -> cart.cartData != null);
        return cart;
    }

    /**
     * The line index is the child position inside R.id.cart_lines, with 0 the first line shown.
     */
    static void press(ShopCartController cart, int line, int button) {
        ((ViewGroup) cart.getView().findViewById(R.id.cart_lines)).getChildAt(line).findViewById(button).performClick();
    }

    @Test
    public void theHomeTabOpensAPromotionWhoseGridRanksFiltersAndScrolls() {
        // The list fragment is hosted alone in a plain FragmentActivity; tapping entry 2 must
        // start promotion id 4.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PromotionListFragment tab = new PromotionListFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ListView list = (ListView) tab.getView();
        until(() -> list.getCount() == 3);
        list.performItemClick(null, 2, 2);
        assertEquals(4, shadowOf(home).getNextStartedActivity().getIntExtra("promoteactivity.promotionid", 0));

        PromotionDetailFragment grid = grid(false);
        // The grid shows the category header with its count of 3, three product rows and the
        // empty-basket hint.
        assertEquals("[全部商品（3）▼, 北歐風陶瓷馬克杯, NT$450, 選購, 台灣高山烏龍茶包 20入, NT$380, 選購, 手工牛軋糖禮盒, NT$680, 選購, "
                + "從上方挑選商品放入購物籃]", AppHost.texts(grid.getView()).toString());
        assertEquals(View.VISIBLE, row(grid, 3).findViewById(R.id.promotion_sale_page_rank).getVisibility());
        assertTrue(Analytics.hits.contains("screen 活動商品列表"));
        row(grid, 0).performClick();
        // Choosing dropdown entry 2 filters to a category of two items, and the header text shows
        // the new count.
        grid.categoryAdapter.selector.dropdown.performItemClick(2);
        until(() -> grid.salePageItems.size() == 2);
        assertEquals("美食零嘴（2）▼", ((TextView) row(grid, 0)).getText().toString());

        PromotionDetailActivity screen = (PromotionDetailActivity) grid.getActivity();
        Toolbar toolbar = (Toolbar) screen.findViewById(R.id.toolbar);
        // Half the toolbar height is expected to give alpha 128 of 255 and a flat header; twice
        // the height gives full 255 and a raised header.
        screen.onScrollOffset(screen.getToolbarHeight() / 2f);
        assertEquals(128, ((ColorDrawable) toolbar.getBackground()).getAlpha());
        assertEquals(0, screen.findViewById(R.id.header).getElevation(), 0);
        screen.onScrollOffset(screen.getToolbarHeight() * 2);
        assertEquals(255, ((ColorDrawable) toolbar.getBackground()).getAlpha());
        assertTrue(screen.findViewById(R.id.header).getElevation() > 0);
        // The toolbar's first child is its navigation button, which finishes the screen.
        toolbar.getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void basketPicksArePricedWithTheDiscountAndGoToTheCart() {
        server.cart.clear();
        PromotionDetailFragment grid = grid(false);
        pick(grid, 2, "原味");
        pick(grid, 3, "12入");
        // Tea at 380 plus nougat at 680 gives a subtotal of 1,060 with 127 discount.
        assertTrue(shows(grid.basketView, "已選 2 件　小計 NT$1,060　折扣 NT$127"));
        assertEquals("已選購", ((TextView) row(grid, 2).findViewById(R.id.promotion_sale_page_pick)).getText().toString());
        // Removing the tea chip unpicks item 1; adding the rest sends only SKU 100801, sets the
        // cart icon to 1 and then empties the basket.
        find(grid.basketView, "台灣高山烏龍茶包 20入（原味）✕").performClick();
        until(() -> !picked(grid, 1));
        find(grid.basketView, "加入購物車").performClick();
        assertTrue(shows(cartItem(grid.getActivity()).getActionView(), "1"));
        assertEquals(100801, server.cart.get(0).get("SaleProductSKUId").getAsInt());
        assertEquals("已加入購物車", ShadowToast.getTextOfLatestToast());
        until(() -> !picked(grid, 2));
    }

    @Test
    public void fromTheCartAPickGoesStraightIntoItAndTheCartIconIsHidden() {
        server.cart.clear();
        // Opened from the cart, a pick at row 1 (item 0) goes straight into the server cart, and
        // the cart icon is hidden.
        PromotionDetailFragment grid = grid(true);
        pick(grid, 1, "白色");
        until(() -> picked(grid, 0));
        assertEquals(100301, server.cart.get(0).get("SaleProductSKUId").getAsInt());
        assertFalse(cartItem(grid.getActivity()).isVisible());
    }

    @Test
    public void otherTypesGetTheListTheUpdateOrTheErrorDialog() {
        PromotionListFragment list = (PromotionListFragment) content(open(2, false));
        // Promotion 2 is a list type with eight entries, while promotion 1 shows a dialog instead
        // of content.
        until(() -> ((ListView) list.getView()).getCount() == 8);
        PromotionDetailActivity screen = open(1, false);
        AlertDialog dialog = (AlertDialog) AppHost.shownDialog();
        assertEquals("畫面空白？", shadowOf(dialog).getTitle().toString());
        click(dialog, -1);
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The positive button returns to MainActivity with exactly FLAG_ACTIVITY_CLEAR_TOP, and
        // the neutral button opens the store listing.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        click(dialog, -3);
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().endsWith("details?id=com.torlanix"));

        // The activity starts without a promotion id; the fragment is then added by hand for id
        // 99, whose load shows an error dialog that finishes the screen.
        screen = (PromotionDetailActivity) AppHost.start(
                new Intent(RuntimeEnvironment.getApplication(), PromotionDetailActivity.class));
        PromotionDetailFragment grid = new PromotionDetailFragment();
        grid.setArguments(PromotionDetailFragment.newArguments(99, false));
        screen.getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, grid).commitNow();
        until(() -> AppHost.shownDialog() != null);
        click(AppHost.shownDialog(), -1);
        assertTrue(screen.isFinishing());
    }

    static String countdown(long hours, long minutes, long seconds) {
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_promotion_countdown, null);
        row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        // Total milliseconds from the parts, read at time 0. For example, 15 h 7 min 9 s is
        // expected to show only the hour digits and unit, while 2 h 5 min 3 s shows hours, minutes
        // and seconds.
        new CountdownViewHolder(row).bind(new PromotionCountdown((hours * 3600 + minutes * 60 + seconds) * 1000).timeLeft(0));
        return AppHost.texts(row).toString();
    }

    @Test
    public void theCountdownShowsTheUnitsOfItsMode() {
        assertEquals("[1, 5, 時]", countdown(15, 7, 9));
        assertEquals("[2, 時, 5, 分, 3]", countdown(2, 5, 3));
        assertEquals("[1, 2, 分, 5]", countdown(0, 12, 5));
        assertEquals("[7]", countdown(0, 0, 7));
        // Exactly one day selects DAYS, and zero time left selects NONE.
        assertEquals(CountdownViewHolder.DisplayMode.DAYS, CountdownViewHolder.getDisplayMode(new PromotionCountdown(86400000L).timeLeft(0)));
        assertEquals(CountdownViewHolder.DisplayMode.NONE, CountdownViewHolder.getDisplayMode(new PromotionCountdown(0).timeLeft(0)));
    }

    @Test
    public void theCartShowsItsTotalsAndChangesItsLines() {
        AppEventBus.getInstance().register(this, false, 0);
        ShopCartController cart = cart(line(1007, 100701, 2), line(1003, 100301, 1), line(1008, 100801, 4));
        // Seven items: 2 × 380 + 450 + 4 × 680 = 3,930, less 572 discount, gives 3,358 to pay.
        assertTrue(shows(cart.getView(), "共 7 件　商品小計 NT$3,930\n活動折扣 -NT$572\n應付金額 NT$3,358"));
        assertTrue(shows(cart.getView(), "運費 NT$60，滿 NT$1,000 免運費"));
        // The item count is stored under CartCountPrefs.countKey, the same store that
        // MemberEntryTest seeds for the main-screen badge.
        until(() -> PreferenceManager.getDefaultSharedPreferences(cart.getActivity())
                .getInt(CartCountStore.CartCountPrefs.countKey, 0) == 7);
        Intent home = ((Toolbar) cart.getActivity().findViewById(R.id.content_redirect_toolbar)).getMenu().getItem(0).getIntent();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // One more nougat gives 8 items and 3,930 + 680 = 4,610.
        press(cart, 2, R.id.cart_item_plus);
        assertTrue(shows(cart.getView(), "共 8 件　商品小計 NT$4,610\n活動折扣 -NT$653\n應付金額 NT$3,957"));
        // A second plus would exceed the stock of 5, so the confirm dialog offers 5; accepting
        // leaves 5 and the totals unchanged.
        press(cart, 2, R.id.cart_item_plus);
        until(() -> cart.confirmDialog != null);
        assertTrue(AppHost.texts(cart.confirmDialog.getWindow().getDecorView()).contains("「手工牛軋糖禮盒」庫存不足，目前僅剩 5 件，要改為 5 件嗎？"));
        click(cart.confirmDialog, -1);
        AppHost.settle();
        assertTrue(shows(cart.getView(), "共 8 件　商品小計 NT$4,610\n活動折扣 -NT$653\n應付金額 NT$3,957"));

        press(cart, 0, R.id.cart_item_remove);
        until(() -> server.cart.size() == 2 && AppHost.texts(cart.getView()).contains("共 6 件　商品小計 NT$3,850\n活動折扣 -NT$562\n應付金額 NT$3,288"));
        press(cart, 0, R.id.cart_item_trace);
        until(() -> cart.traceListStore.preferences.getInt("1003", 0) == 1003);
        assertTrue(server.cart.size() == 1 && server.traceList.contains(1003L));
        assertTrue(notices.contains("onTraceItemAddOrRemoveSuccess"));
        AppEventBus.getInstance().unregister(this);
    }

    @Test
    public void soldOutLinesAreListedApartAndCanBeRemoved() {
        // With SKU 100501 at zero stock, that line is listed apart with its name and price, and
        // the totals count only the two lines in stock.
        server.stock.put(100501L, 0);
        ShopCartController cart = cart(line(1005, 100501, 1), line(1006, 100601, 1), line(1001, 100101, 1));
        assertTrue(shows(cart.getView(), "玻尿酸保濕精華液 30ml（30ml）NT$1,650"));
        assertTrue(shows(cart.getView(), "共 2 件　商品小計 NT$1,800\n活動折扣 -NT$100\n應付金額 NT$1,700"));
        cart.getView().findViewById(R.id.cart_remove_sold_out).performClick();
        until(() -> server.cart.size() == 2
                && cart.getView().findViewById(R.id.cart_sold_out).getVisibility() == View.GONE);

        // Once 100101 is also out of stock, plus shows alertDialog; its negative button removes
        // the line and logs the sold-out event. Stock is then restored for later tests.
        server.stock.put(100101L, 0);
        press(cart, 1, R.id.cart_item_plus);
        until(() -> cart.alertDialog != null);
        click(cart.alertDialog, -2);
        until(() -> server.cart.size() == 1);
        assertTrue(Analytics.hits.contains("event 購物車/移除商品/已售完"));
        server.stock.put(100101L, 10);
        server.stock.put(100501L, 20);
    }

    @Test
    public void aDetailStoppedBeforeItsReplyLoadsWhenStartedAgain() {
        // The screen is stopped before its reply is handled; settle runs the pending work, no
        // fragment is added, and restarting loads it.
        ActivityController<PromotionDetailActivity> controller = Robolectric.buildActivity(PromotionDetailActivity.class,
                new Intent().putExtra("promoteactivity.promotionid", 4)).create().start().resume();
        controller.pause().stop();
        AppHost.settle();
        assertEquals(null, content(controller.get()));
        controller.restart().resume();
        until(() -> content(controller.get()) instanceof PromotionDetailFragment);
    }
}
