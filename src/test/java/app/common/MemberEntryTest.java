/*
 * Robolectric tests of member-only entry points. A signed-out tap on the customer-service message
 * button goes through the sign-in screen to the member's own messages, and a member without
 * messages sees a single notice. The main screen's cart badge shows the stored count, and a
 * signed-in launch gets a new guest cookie while keeping the member cookie. The helpers share the
 * application's cookie preferences through cookies() and reuse the navigation helpers of
 * NotifyScreenTest and PromotionCartTest. Server data is seeded and read directly on
 * AppHost.server.
 */
package app.common;

import static app.common.PromotionCartTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.torlanix.StandInTest;
import com.torlanix.stub.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

public class MemberEntryTest extends StandInTest {

    /**
     * PrefsManager.get is called again on every read, so values the app writes during a launch
     * show up here without caching a stale copy.
     */
    private static SharedPreferences cookies() {
        return PrefsManager.get(RuntimeEnvironment.getApplication()).preferences;
    }

    /** The shop introduction from the main screen, on its customer service tab. */
    private static FragmentActivity customerService() {
        FragmentActivity intro = NotifyScreenTest.openFromHome("商店簡介");
        ShopIntroFragment fragment = (ShopIntroFragment) intro.getSupportFragmentManager().findFragmentById(R.id.content_redirect_container);
        // The tab strip fills in only after the fragment loads, so clicking child 2 before three
        // tabs exist would hit a missing or wrong tab.
        until(() -> fragment.tabLayout.tabContainer.getChildCount() == 3);
        fragment.tabLayout.tabContainer.getChildAt(2).performClick();
        // Idling the main looper lets the tab switch finish before the caller looks up
        // R.id.customer_service_message on the returned activity.
        shadowOf(Looper.getMainLooper()).idle();
        return intro;
    }

    /**
     * The account is fixed, so only the password decides whether sign-in succeeds; the first child
     * of R.id.login_entries is what the test taps to submit.
     */
    private static void signIn(ListenerHost login, String password) {
        login.account.setText("0912345678");
        login.password.setText(password);
        ((ViewGroup) login.findViewById(R.id.login_entries)).getChildAt(0).performClick();
    }

    @Test
    public void signedOutTheServiceMessagesNeedASignInThenShowTheMembersOwnAndCouponsAreTaken() {
        AppHost.follow(AppHost.launch(), 3000);
        // The guest cookie marks the end of the launch's first session setup, so the shop screen
        // is opened only after it exists.
        until(() -> cookies().contains("com.torlanix.cookie.guest"));
        FragmentActivity intro = customerService();
        intro.findViewById(R.id.customer_service_message).performClick();
        // With no member cookie stored, the button starts the sign-in screen rather than the
        // messages page, so that screen is built from the intro's next started activity.
        ListenerHost login = Robolectric.buildActivity(ListenerHost.class, shadowOf(intro).getNextStartedActivity()).setup().get();

        signIn(login, "wrong");
        // A wrong password must show the error dialog and keep the sign-in screen open; the dialog
        // is dismissed so shownDialog does not return it again later.
        until(() -> AppHost.shownDialog() != null
                && AppHost.texts(AppHost.shownDialog().getWindow().getDecorView()).contains("手機號碼或密碼錯誤"));
        assertFalse(login.isFinishing());
        AppHost.shownDialog().dismiss();
        signIn(login, "linen1280");
        // A successful sign-in finishes the sign-in screen, and the messages page is reached
        // through the redirect intent that the sign-in screen started.
        until(login::isFinishing);
        ServiceMessagePage page = (ServiceMessagePage) NotifyScreenTest.redirect(shadowOf(login).getNextStartedActivity())
                .getSupportFragmentManager().findFragmentById(R.id.content_redirect_container);
        // Two messages are expected: the first has no reply yet and shows the placeholder reply
        // line, and for the second only the date and question are checked.
        until(() -> page.list.getChildCount() == 2);
        List<String> shown = AppHost.texts(page.list);
        assertEquals("2024/07/05 21:40\n我的留言：訂單 TN20240701 何時到貨？\n客服回覆：客服尚未回覆", shown.get(0));
        assertTrue(shown.get(1).startsWith("2024/07/02 10:15\n我的留言：亞麻襯衫可以換尺寸嗎？"));

        // Once signed in, the same button names ServiceMessagePage directly in EXTRA_FRAGMENT,
        // with no sign-in step.
        intro.findViewById(R.id.customer_service_message).performClick();
        assertEquals(ServiceMessagePage.class.getName(), shadowOf(intro).getNextStartedActivity()
                .getStringExtra(ContentRedirectActivity.EXTRA_FRAGMENT));
        FragmentActivity coupons = NotifyScreenTest.openFromHome("折價券");
        CouponFragment screen = (CouponFragment) coupons.getSupportFragmentManager().findFragmentById(R.id.content_redirect_container);
        // Four coupons must load before taking the first; now that the session is a member, the
        // first row turns to the taken label.
        until(() -> ((ListView) screen.getView().findViewById(R.id.coupon_list)).getCount() == 4);
        CouponsAndListsTest.take(screen, 0);
        until(() -> CouponsAndListsTest.shown(screen, 0).contains("已領取"));
    }

    @Test
    public void aMemberWithoutMessagesIsToldSo() {
        // The session entry lets the server map the "member-2" cookie to an account, so the page
        // can fetch that member's empty message list.
        AppHost.server.sessions.put("member-2", "0922333444");
        // Signed in after the app built its first cookie header: the next request carries it.
        cookies().edit().putString("com.torlanix.cookie.uauth", "member-2").commit();
        ServiceMessagePage page = PromotionCartTest.redirect(ServiceMessagePage.class, null);
        // An empty message list shows exactly one notice row and no message rows.
        until(() -> AppHost.texts(page.list).equals(Collections.singletonList("還沒有客服留言")));
    }

    @Test
    public void theMainScreenShowsTheCartWithTheStoredCountAndOpensIt() {
        // The count is saved before MainActivity is built, so the badge reads 3 during setup;
        // idling lets any posted update run first.
        new CartCountStore.CartCountPrefs(RuntimeEnvironment.getApplication()).saveCount(3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView badge = (TextView) main.findViewById(R.id.product_count);
        assertEquals("3", badge.getText().toString());
        // Tapping the badge opens the cart controller through the content redirect, identified by
        // the fragment class name in EXTRA_FRAGMENT.
        badge.performClick();
        assertEquals(ShopCartController.class.getName(), shadowOf(main).getNextStartedActivity()
                .getStringExtra(ContentRedirectActivity.EXTRA_FRAGMENT));
    }

    @Test
    public void aSignedInLaunchFetchesAFreshGuestCookieAndStaysSignedIn() {
        cookies().edit().putString("com.torlanix.cookie.auth", "member-1").commit();
        // The guest count is sampled first, so the check counts only sessions created by this
        // launch and not those left by earlier tests.
        int guests = AppHost.server.guestSessions.size();
        AppHost.follow(AppHost.launch(), 3000);

        // The launch is expected to create exactly two guest sessions, to store one of them as the
        // guest cookie, and to leave the member's auth cookie unchanged.
        assertEquals(guests + 2, AppHost.server.guestSessions.size());
        assertTrue(AppHost.server.guestSessions.containsKey(cookies().getString("com.torlanix.cookie.guest", null)));
        assertEquals("member-1", cookies().getString("com.torlanix.cookie.auth", null));
    }
}
