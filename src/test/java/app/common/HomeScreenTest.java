/*
 * These Robolectric tests cover the home screen in MainActivity: tabs built from
 * AppConfig.pageTitles, analytics on tab changes, and the branding banner that expands or hides
 * the bottom tab bar. Each test opens a new activity through openHome and waits for the pager to
 * get pages. The @Before step resets the expand state singleton and the static branding switch,
 * because both outlive a single test.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.StandInTest;
import com.torlanix.stub.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;

public class HomeScreenTest extends StandInTest {

    /**
     * Holds the notices delivered through onEvent while this test is registered on the event bus.
     */
    private final ArrayList<String> notices = new ArrayList<>();

    public void onEvent(String notice) {
        notices.add(notice);
    }

    @Before
    public void firstVisit() {
        BrandingExpandState.getInstance().setExpanded(false);
        AppConfig.brandingEnabled = true;
    }

    private HomeFragment openHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
        // The result of the wait is ignored, so a pager that never fills fails later, on the
        // test's own assertions.
        AppHost.runUntil(() -> home.pagerAdapter.getCount() > 0, 3000);
        return home;
    }

    @Test
    public void shopIntroductionBuildsTheTabsInPageTitleOrder() {
        AppEventBus.getInstance().register(this, false, 0);
        HomeFragment home = openHome();

        // Tab titles follow the key order of pageTitles. The tab at index 2 is HotSaleRanking, and
        // its content description carries that same index.
        assertEquals(new ArrayList<>(AppConfig.pageTitles.keySet()), home.pagerAdapter.titles);
        View hotSaleTab = home.tabStrip.tabContainer.getChildAt(2);
        assertEquals(AppConfig.pageTitles.get("HotSaleRanking"), ((TextView) hotSaleTab).getText().toString());
        assertEquals("main_tab2", hotSaleTab.getContentDescription());
        assertEquals(AppHost.server.seed.getAsJsonObject("shop").get("ShopName").getAsString(),
                new ShopInfoPrefs(home.getActivity()).prefs.getString("com.torlanix.shopinfo.key", null));
        assertEquals("CRM329", home.getActivity().getSharedPreferences("com.torlanix.shared.preference",
                Context.MODE_PRIVATE).getString("com.torlanix.shop.onlineCRMCode", null));
        assertTrue(notices.contains("onOnlineCRMCodeAvailable"));
        AppEventBus.getInstance().unregister(this);
    }

    @Test
    public void changingTabsSendsTheirScreenNamesAndTabClicksAnEvent() {
        HomeFragment home = openHome();

        home.tabStrip.tabContainer.getChildAt(2).performClick();
        // Idling the main looper lets the page change and the queued analytics hits run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, home.viewPager.getCurrentItem());
        assertTrue(Analytics.hits.contains("screen 首頁_熱銷排行"));
        assertEquals("event 首頁/點擊/首頁分頁", Analytics.hits.get(Analytics.hits.size() - 1));
    }

    @Test
    public void emptyPagerTapSendsTheEmptyActionEvent() {
        HomeFragment home = openHome();
        // Emptying both lists and notifying leaves the pager with no pages, so a tap takes the
        // empty-page path.
        home.pagerAdapter.fragments.clear();
        home.pagerAdapter.titles.clear();
        home.pagerAdapter.notifyDataSetChanged();

        // This is a touch-up at (1,1), with down time and event time both 0.
        home.viewPager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));

        assertEquals("event 折價券/點擊/空白頁前往", Analytics.hits.get(Analytics.hits.size() - 1));
    }

    @Test
    public void bannerIsExpandedOnTheFirstVisitAndCollapsedLater() {
        HomeFragment first = openHome();
        assertEquals(View.VISIBLE, first.getView().findViewById(R.id.bottom_tab_bar).getVisibility());
        assertTrue(BrandingExpandState.getInstance().isExpanded());

        // A second open in the same test finds the state already expanded, so the bar starts
        // hidden and shifted up by its full height.
        HomeFragment later = openHome();
        View panel = later.getView().findViewById(R.id.bottom_tab_bar);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals(-panel.getHeight(), panel.getTranslationY(), 0.1);
    }

    @Test
    public void checkboxAndHandleCollapseTheBannerAndReenableTheControls() {
        HomeFragment home = openHome();
        View panel = home.getView().findViewById(R.id.bottom_tab_bar);
        View banner = home.hostActivity.getSupportActionBar().getCustomView();
        View checkBox = banner.findViewById(R.id.expand_switcher);

        // The switch stays disabled while the collapse runs and is enabled again after one second
        // of looper time. Tapping the banner then reverses the collapse.
        checkBox.performClick();
        assertFalse(checkBox.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertTrue(checkBox.isEnabled());

        banner.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(banner.isEnabled());

        View handle = home.getView().findViewById(R.id.branding_view);
        // A touch-down on the branding handle alone collapses the bar and also hides the handle.
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals(View.GONE, handle.getVisibility());
    }

    @Test
    public void withoutBrandingTheHomeLogoShowsInTheActionBar() {
        // With branding off, the bar is gone and the action bar's custom view must be an
        // ImageView; otherwise the cast throws ClassCastException.
        AppConfig.brandingEnabled = false;
        HomeFragment home = openHome();

        assertEquals(View.GONE, home.getView().findViewById(R.id.bottom_tab_bar).getVisibility());
        assertNotNull((ImageView) home.hostActivity.getSupportActionBar().getCustomView());
    }
}
