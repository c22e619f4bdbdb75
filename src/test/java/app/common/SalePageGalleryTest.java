/*
 * Checks the picture pager on a sale page. openGallery builds SalePageActivity from createBundle
 * for a sale page id and waits for its gallery. The tests then read the "n/total" label as the
 * pager is moved by hand, and as it turns by itself each time the main looper is idled for a few
 * seconds. A drag in progress holds the page, and a page with one picture gets no label and never
 * turns.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torlanix.StandInTest;
import com.torlanix.stub.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class SalePageGalleryTest extends StandInTest {

    private static GalleryHost openGallery(int salePageId) {
        Intent intent = new Intent().putExtras(SalePageActivity.createBundle(salePageId, -1, SalePageSource.Shop, null));
        SalePageActivity page = Robolectric.buildActivity(SalePageActivity.class, intent).setup().get();
        // runUntil waits up to 3000 ms for the gallery to appear; the assert fails the test rather
        // than handing back a null gallery.
        assertTrue(AppHost.runUntil(() -> page.gallery != null, 3000));
        return page.gallery;
    }

    private static String waitAndShow(GalleryHost gallery, int seconds) {
        // Advances the paused main looper's clock by the given seconds, which fires any timed page
        // turns that fall due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return gallery.pageLabel.getText().toString();
    }

    @Test
    public void picturesAreNumberedFromOneAndTurnWhileThePagerRests() {
        GalleryHost gallery = openGallery(1001);
        assertEquals("1/5", gallery.pageLabel.getText().toString());
        assertEquals("//img.shop.example.com/salepage/1001-1", gallery.pager.getChildAt(0).getContentDescription());

        // Index 3 shows 4/5 because the label counts from one; the next two 3-second rests go to
        // 5/5 and then wrap around to 1/5.
        gallery.pager.setCurrentItem(3, false);
        assertEquals("4/5", gallery.pageLabel.getText().toString());
        assertEquals("5/5", waitAndShow(gallery, 3));
        assertEquals("1/5", waitAndShow(gallery, 3));

        // Held by a finger the pager keeps its page; let go, it pages on.
        gallery.pager.beginFakeDrag();
        // Nine seconds under a fake drag would be three turns if the timer ran freely, yet the
        // page stays at 1/5.
        assertEquals("1/5", waitAndShow(gallery, 9));
        gallery.pager.endFakeDrag();
        assertEquals("2/5", waitAndShow(gallery, 3));
    }

    @Test
    public void aSinglePictureHasNoLabelAndStays() {
        GalleryHost gallery = openGallery(1008);
        // With one picture the label field is left null and the layout's label view is hidden, so
        // the label is looked up by id from the root view instead.
        assertNull(gallery.pageLabel);
        assertEquals(View.GONE, ((TextView) gallery.pager.getRootView().findViewById(R.id.sale_page_gallery_label)).getVisibility());
        // Six seconds covers two turn intervals, and the current item must still be 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, gallery.pager.getCurrentItem());
    }
}
