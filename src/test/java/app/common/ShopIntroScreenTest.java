/*
 * Tests the shop introduction screen reached from the home screen. It checks the tab titles and
 * the texts the pager shows, then that tapping the summary opens a full-screen web activity. That
 * activity loads the summary from the server seed, and its overlay fades away and comes back on
 * touch. openShopIntro waits until the progress bar is GONE, which marks the content as loaded.
 * tap sends a short press as a DOWN and UP pair.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.torlanix.StandInTest;
import com.torlanix.stub.AppHost;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

public class ShopIntroScreenTest extends StandInTest {

    private static ShopIntroFragment openShopIntro() {
        FragmentActivity activity = NotifyScreenTest.openFromHome("商店簡介");
        ShopIntroFragment intro = (ShopIntroFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_redirect_container);
        // runUntil pumps the main looper for up to 3000 ms. The assertion fails the test instead
        // of letting later checks read an empty pager.
        assertTrue(AppHost.runUntil(() -> intro.progressBar.getVisibility() == View.GONE, 3000));
        return intro;
    }

    private static void tap(View view) {
        // A DOWN at 0 ms and an UP at 10 ms on the same point (1, 1) make a brief single press.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void shopIntroductionShowsSummaryShoppingNoticeAndCustomerServiceTabs() {
        ShopIntroFragment intro = openShopIntro();

        assertEquals("商店簡介", intro.hostActivity.getSupportActionBar().getTitle());
        // texts keeps only visible TextViews with non-empty text, in layout order. So the tab
        // strip yields exactly its three titles.
        assertEquals("[商店介紹, 購物須知, 客服資訊]", AppHost.texts(intro.tabLayout).toString());
        List<String> texts = AppHost.texts(intro.viewPager);
        // containsAll ignores order and any extra texts, so only the presence of these lines is
        // checked.
        assertTrue(texts.containsAll(java.util.Arrays.asList("公司名稱：托拉尼克斯股份有限公司", "客服電話：02-2722-0000",
                "公司地址：台北市信義區松高路 19 號", "付款方式：信用卡、ATM 轉帳、超商取貨付款。")));

        // Clicking the third tab changes the pager page. Idling the looper lets the page switch
        // before the texts are read again.
        intro.tabLayout.tabContainer.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHost.texts(intro.viewPager).contains("客服信箱：service@torlanix.example.com"));
    }

    @Test
    public void tappingTheSummaryOpensItFullScreenWithAFadingZoomOverlay() {
        ShopIntroFragment intro = openShopIntro();
        tap(intro.getView().findViewById(R.id.shop_summary_web_view));
        // Half a second of looper time lets the tap's handling post the activity start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent intent = shadowOf(intro.getActivity()).getNextStartedActivity();
        // Robolectric records the started intent but does not launch it, so AppHost.start builds
        // the named activity by hand.
        WebContentActivity web = (WebContentActivity) AppHost.start(intent);

        // The expected HTML is read from the same seed the server answers with, so the test
        // follows seed changes.
        String summary = AppHost.server.seed.getAsJsonObject("shopInformation").getAsJsonObject("ShopIntroduceData").get("ShopSummary").getAsString();
        assertEquals(summary, shadowOf(web.webView).getLastLoadDataWithBaseURL().data);
        View overlay = web.findViewById(R.id.productplus_webview_overlay);
        tap(web.webView);
        // After four seconds the overlay is expected to have faded out to INVISIBLE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        // A bare DOWN touch is enough to bring the overlay back. A second later it is fully
        // visible, and the 0.01 delta absorbs float rounding in the alpha.
        web.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(1f, overlay.getAlpha(), 0.01);
    }
}
