/*
 * Drives the best-seller ranking screen under Robolectric. It opens HotSaleRankFragment through
 * PromotionCartTest.redirect and waits with until for the category list (primaryList) and the
 * ranked list (secondaryList) to fill. It checks that tapping a category renames the header and
 * reloads the ranking. It also checks that both lists take the header's first measured height as
 * their top padding and keep it when the header later grows.
 */
package app.common;

import static app.common.PromotionCartTest.redirect;
import static app.common.PromotionCartTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torlanix.StandInTest;

import org.junit.Test;

public class RankingByCategoryTest extends StandInTest {

    @Test
    public void aTappedCategoryIsNamedAboveItsBestSellers() {
        HotSaleRankFragment screen = redirect(HotSaleRankFragment.class, null);
        // The first load is done only when there are five categories and eight ranked rows;
        // asserting before both counts settle would read a list that is still empty.
        until(() -> screen.primaryList.getCount() == 5 && screen.secondaryList.getCount() == 8);
        assertEquals("全部商品", screen.headerView.getText().toString());
        assertEquals("第 1 名　台灣高山烏龍茶包 20入\nNT$380", screen.secondaryList.getItemAtPosition(0));

        // Clicks the third category, at position 2 with id 2, directly through the list without
        // passing a child view.
        screen.primaryList.performItemClick(null, 2, 2);
        until(() -> screen.secondaryList.getCount() == 2);
        assertEquals("居家生活", screen.headerView.getText().toString());
        assertEquals("第 1 名　北歐風陶瓷馬克杯\nNT$450", screen.secondaryList.getItemAtPosition(0));
    }

    @Test
    public void bothListsStartBelowTheHeaderAsFirstMeasured() {
        HotSaleRankFragment screen = redirect(HotSaleRankFragment.class, null);
        // Idling the main looper lets layout run, so the header has a measured height before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        int headerHeight = screen.headerView.getHeight();
        assertTrue(headerHeight > 0);
        assertEquals(headerHeight, screen.primaryList.getPaddingTop());
        assertEquals(headerHeight, screen.secondaryList.getPaddingTop());

        // Raising the header's top padding to 200 makes it remeasure taller, yet the list's
        // padding must still equal the first height: the lists do not follow later header heights.
        screen.headerView.setPadding(0, 200, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.headerView.getHeight() > headerHeight);
        assertEquals(headerHeight, screen.primaryList.getPaddingTop());
    }
}
