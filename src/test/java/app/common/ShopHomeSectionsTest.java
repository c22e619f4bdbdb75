/*
 * Tests the shop home screen, a list of section rows fed by an adapter. openHome hosts
 * ShopHomeFragment in ContentRedirectActivity with an intro whose second entity has category 1,
 * then waits for rows to arrive. click finds the first row of a view type (and of a header type,
 * for header rows), creates and binds its holder by hand, clicks it and returns the intent it
 * started. shown and opened poll screen text or started intents for up to 3000 ms. The tests check
 * the order of section types, the screens that rows open, and which holder each view type gets.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.torlanix.StandInTest;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.stub.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopHomeSectionsTest extends StandInTest {

    private ShopHomeFragment openHome() {
        ShopIntroduction intro = new ShopIntroduction();
        // Only the second intro entity is set, with category 1; every other intro field keeps its
        // default.
        intro.ShopIntroduceEntity_2 = new ShopIntroduction.ShopIntroduceEntity();
        intro.ShopIntroduceEntity_2.CategoryId = 1;
        // Hosted the way FragmentLauncher opens a fragment.
        Intent intent = new Intent(ContentRedirectActivity.ACTION)
                .putExtra(ContentRedirectActivity.EXTRA_FRAGMENT, ShopHomeFragment.class.getName())
                .putExtra(ContentRedirectActivity.EXTRA_ARGUMENTS, ShopHomeFragment.newInstance(intro).getArguments());
        ShopHomeFragment home = (ShopHomeFragment) Robolectric.buildActivity(ContentRedirectActivity.class, intent)
                .setup().get().getSupportFragmentManager().findFragmentById(R.id.content_redirect_container);
        // Rows come from a load that finishes later, so the adapter is polled until it has items.
        AppHost.runUntil(() -> home.adapter.getItemCount() > 0, 3000);
        return home;
    }

    /** Clicks the first row of that view type through its holder; returns the screen it starts. */
    private static Intent click(ShopHomeFragment home, int viewType, String headerType) {
        for (int i = 0; i < home.adapter.items.size(); i++) {
            SectionItem item = home.adapter.items.get(i);
            if (item.getViewType() == viewType && (headerType == null || headerType.equals(item.getHeader().getType()))) {
                // Rows are not laid out here, so each holder is created and bound directly, using
                // the fragment view's parent as the ViewGroup.
                SectionViewHolder holder = home.adapter.onCreateViewHolder((FrameLayout) home.getView().getParent(), viewType);
                home.adapter.onBindViewHolder(holder, i);
                holder.itemView.performClick();
                return shadowOf(home.getActivity()).getNextStartedActivity();
            }
        }
        // Fails loudly when the home has no such row, so that a test never passes without clicking
        // anything.
        throw new AssertionError("no row of type " + viewType);
    }

    /** The texts on the screen, once one of them contains expected. */
    private static String shown(Activity screen, String expected) {
        AppHost.runUntil(() -> AppHost.texts(screen.getWindow().getDecorView()).toString().contains(expected), 3000);
        // The texts are read again after the wait; if the wait timed out they are still returned,
        // and the caller's contains check fails with the full text as its message.
        return AppHost.texts(screen.getWindow().getDecorView()).toString();
    }

    @Test
    public void homeShowsTheStandInBlocksInOrder() {
        ShopHomeFragment home = openHome();

        List<Integer> types = new ArrayList<>();
        for (SectionItem item : home.adapter.items) {
            // Neighbouring rows of one type collapse to a single entry, so the list gives the
            // order of sections rather than their sizes; the header type 1012 appears twice.
            if (types.isEmpty() || types.get(types.size() - 1) != item.getViewType()) {
                types.add(item.getViewType());
            }
        }
        assertEquals(Arrays.asList(1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009, 1012, 1010, 1011, 1012, 1013), types);
        String texts = shown(home.getActivity(), "夏日生活選物節");
        assertTrue(texts, texts.contains("新品上市"));
    }

    @Test
    public void templateRowsOpenTheirSalePageOrUrl() {
        ShopHomeFragment home = openHome();

        // The 1003 row's intent starts a SalePageActivity whose text shows the product and its
        // price.
        Activity salePage = AppHost.start(click(home, 1003, null));
        assertTrue(salePage instanceof SalePageActivity);
        String texts = shown(salePage, "北歐風陶瓷馬克杯");
        assertTrue(texts, texts.contains("NT$450"));

        // The intent click returns is ignored here; opened polls until the row's view intent has
        // been started.
        click(home, 1001, null);
        Intent hero = opened(home.getActivity());
        assertEquals(Intent.ACTION_VIEW, hero.getAction());
        assertEquals("https://shop.example.com/summer", hero.getDataString());
    }

    /** The intent the activity starts next, once it has started one. */
    private static Intent opened(Activity activity) {
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the first non-null intent, since each
        // getNextStartedActivity call takes that intent off the queue.
        AppHost.runUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 3000);
        return next[0];
    }

    @Test
    public void fanPageBannerOpensThePageItsLinkRedirectsTo() {
        ShopHomeFragment home = openHome();
        int row = 0;
        // Scans for the first banner row; if there were none, get would run past the end and
        // throw.
        while (home.adapter.items.get(row).getViewType() != 1002) {
            row++;
        }
        SectionViewHolder holder = home.adapter.onCreateViewHolder((FrameLayout) home.getView().getParent(), 1002);
        home.adapter.onBindViewHolder(holder, row);
        BannerView banner = (BannerView) holder.itemView;
        // Page 2 of the banner is the fan page entry, and clicking it opens the page its link
        // redirects to.
        View page = (View) banner.getAdapter().instantiateItem(banner, 2);
        assertEquals("[追蹤粉絲專頁]", AppHost.texts(page).toString());
        page.performClick();

        assertEquals("https://www.facebook.com/torlanix.shop", opened(home.getActivity()).getDataString());
    }

    @Test
    public void recommendRowOpensTheInfoModuleItems() {
        ShopHomeFragment home = openHome();
        // The 1009 row opens an info module list showing its title followed by its items.
        assertEquals("[主題推薦, 馬克杯白色與灰藍, 陶瓷餐盤組]", shown(screen(click(home, 1009, null)), "陶瓷餐盤組"));

        // createInfoModuleNavigation builds a navigation from a module type, an id and a title;
        // its started intent is read back and hosted.
        NavigationHelper.createInfoModuleNavigation("影片", 13, "主題推薦").start(home.getActivity());
        assertTrue(shown(screen(opened(home.getActivity())), "冷泡：一夜入味").contains("熱泡：水溫與時間"));
        NavigationHelper.createInfoModuleNavigation("文章", 11, "主題推薦").start(home.getActivity());
        assertTrue(shown(screen(opened(home.getActivity())), "亞麻外套的層次穿法").contains("亞麻襯衫配寬褲"));
    }

    private static Activity screen(Intent intent) {
        return Robolectric.buildActivity(ContentRedirectActivity.class, intent).setup().get();
    }

    @Test
    public void rankingAndHotSaleRowsOpenTheBestSellersSalePage() {
        ShopHomeFragment home = openHome();

        // The ranking row (1010) and the hot sale row (1011) both open the sale page of the top
        // seller.
        String ranked = shown(AppHost.start(click(home, 1010, null)), "台灣高山烏龍茶包 20入");
        assertTrue(ranked, ranked.contains("NT$380"));
        String hotSale = shown(AppHost.start(click(home, 1011, null)), "台灣高山烏龍茶包 20入");
        assertTrue(hotSale, hotSale.contains("NT$380"));
    }

    @Test
    public void headersOpenTheRankingAndTheBlogLists() {
        ShopHomeFragment home = openHome();

        // Header rows are told apart by header type: "HotSaleRank" opens the ranking list and
        // "SpBlog" opens the blog list.
        Activity ranking = Robolectric.buildActivity(ContentRedirectActivity.class, click(home, 1012, "HotSaleRank")).setup().get();
        assertTrue(shown(ranking, "第 1 名　台灣高山烏龍茶包 20入").contains("熱銷排行"));
        Activity blog = Robolectric.buildActivity(ContentRedirectActivity.class, click(home, 1012, "SpBlog")).setup().get();
        assertTrue(shown(blog, "亞麻衣物的保養").contains("部落格"));
    }

    @Test
    public void viewTypesPickTheirHolderAndUnknownTypesAreHidden() {
        ShopHomeFragment home = openHome();
        FrameLayout parent = (FrameLayout) home.getView().getParent();

        assertTrue(home.adapter.onCreateViewHolder(parent, 1002) instanceof BannerPagerHolder);
        assertTrue(home.adapter.onCreateViewHolder(parent, 1007) instanceof ModuleDoubleImageHolder);
        assertTrue(home.adapter.onCreateViewHolder(parent, 1013) instanceof BlogHolder);
        // An unknown type gets an EmptyHolder whose view is GONE, so the row takes no space.
        SectionViewHolder unknown = home.adapter.onCreateViewHolder(parent, 4242);
        assertTrue(unknown instanceof EmptyHolder);
        assertEquals(View.GONE, unknown.itemView.getVisibility());
    }
}
