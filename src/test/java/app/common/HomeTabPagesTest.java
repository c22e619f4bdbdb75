/*
 * These tests show each home tab page in a bare FragmentActivity against the stub server's seed
 * data. show fails unless a given row text appears somewhere in the window within 3000, so that
 * row also serves as the test's main check. Rows are strings made of a name and a price or
 * subtitle joined by a newline, and firstRowBecomes compares list items to strings in the same
 * form.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.torlanix.StandInTest;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.stub.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HomeTabPagesTest extends StandInTest {

    /** Shows page in an activity and waits until the screen shows row. */
    private static FragmentActivity show(Fragment page, String row) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The search covers the whole decor view, so text the page places outside its own view
        // still counts.
        assertTrue(AppHost.runUntil(() -> AppHost.texts(activity.getWindow().getDecorView()).contains(row), 3000));
        return activity;
    }

    private static boolean firstRowBecomes(ListView list, String row) {
        // count > 0 is checked first, because getItemAtPosition on an empty list would be out of
        // range.
        return AppHost.runUntil(() -> list.getCount() > 0 && row.equals(list.getItemAtPosition(0)), 3000);
    }

    @Test
    public void salePageTabListsTheShopCategory() {
        FragmentActivity activity = show(CouponFragmentHost.newInstance(1, ContentType.Shop), "亞麻混紡寬版襯衫\nNT$1,280");
        assertEquals(8, ((ListView) activity.findViewById(R.id.coupon_fragment_host_list)).getCount());
    }

    @Test
    public void resetClearsThePriceFilter() {
        FragmentActivity activity = show(CouponFragmentHost.newInstance(1, ContentType.Shop), "亞麻混紡寬版襯衫\nNT$1,280");
        ListView list = (ListView) activity.findViewById(R.id.coupon_fragment_host_list);
        // Sorting by descending price puts the NT$1,650 item first. Reset restores the default
        // order, with the NT$1,280 shirt first again.
        activity.findViewById(R.id.coupon_fragment_host_price_desc).performClick();
        assertTrue(firstRowBecomes(list, "玻尿酸保濕精華液 30ml\nNT$1,650"));
        activity.findViewById(R.id.coupon_fragment_host_reset).performClick();
        assertTrue(firstRowBecomes(list, "亞麻混紡寬版襯衫\nNT$1,280"));
    }

    @Test
    public void hotSaleRankingTabRanksTheBestSellerFirst() {
        // The call to show is the whole check: the test fails unless the first-ranked row appears
        // in time.
        show(new HotSaleRankingFragment(), "第 1 名　台灣高山烏龍茶包 20入\nNT$380");
    }

    @Test
    public void infoModuleTabListsTheRecommendedModules() {
        InfoModuleFragment page = new InfoModuleFragment();
        show(page, "春夏穿搭指南：亞麻的五種搭法\n文章");
        // The page's root view is itself the list.
        assertEquals(3, ((ListView) page.getView()).getCount());
    }

    @Test
    public void categoryTabListsTheCategoriesWithoutAHomeButton() {
        FragmentActivity activity = show(CategoryFragment.newInstance(false), "服飾配件\n共 2 件商品");
        assertEquals(View.GONE, activity.findViewById(R.id.category_home_button).getVisibility());
    }

    @Test
    public void categoryHomeButtonGoesBackToTheMainScreen() {
        // With true passed to newInstance, the home button is usable. Tapping it starts
        // MainActivity with only the clear-top flag and records an analytics event.
        FragmentActivity activity = show(CategoryFragment.newInstance(true), "服飾配件\n共 2 件商品");
        activity.findViewById(R.id.category_home_button).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(Analytics.hits.contains("event ui_action/btn_press/分類樹_回首頁"));
    }

    @Test
    public void locationTabListsTheStoresUnderTheShopName() {
        ShopIntroduction shopIntroduction = new ShopIntroduction();
        shopIntroduction.ShopIntroduceEntity_2 = new ShopIntroduction.ShopIntroduceEntity();
        shopIntroduction.ShopIntroduceEntity_2.ShopName = "TorlaNix 生活選物";
        Bundle args = new Bundle();
        // The shop name reaches the page only through the parcelled ShopIntroduction argument,
        // keyed by its class name. The name then appears in the title followed by 門市據點.
        args.putParcelable(ShopIntroduction.class.getName(), shopIntroduction);
        ShopLocationFragment page = new ShopLocationFragment();
        page.setArguments(args);
        FragmentActivity activity = show(page, "台北信義門市\n台北市信義區松高路 19 號");
        assertTrue(AppHost.texts(activity.getWindow().getDecorView()).contains("TorlaNix 生活選物 門市據點"));
    }

    @Test
    public void promotionTabListsThePromotionsOpenToEveryone() {
        PromotionListFragment page = new PromotionListFragment();
        show(page, "新會員首購九折\n活動期間 2025/01/01 ～ 2025/12/31");
        assertEquals(3, ((ListView) page.getView()).getCount());
    }

    @Test
    public void theCategoryOffsetTurnsOffAgain() {
        View view = new View(RuntimeEnvironment.getApplication());
        // With the offset on, position 3 is described as category_salepage2, one lower. Turning
        // the offset off through the same static call brings back the plain position.
        ContentDescriptions.enableCategoryOffset(true);
        ContentDescriptions.setCategorySalepageDescription(view, 3);
        assertEquals("category_salepage2", view.getContentDescription());
        ContentDescriptions.enableCategoryOffset(false);
        ContentDescriptions.setCategorySalepageDescription(view, 3);
        assertEquals("category_salepage3", view.getContentDescription());
    }
}
