/*
 * Tests the store tab of the main screen. openStoreList opens tab 5 and taps the store list
 * button, then confirms the dialog. When PlayServicesPresent makes GoogleApiAvailability report
 * SUCCESS, an activity opens that lists cities with store counts, and a city's row lists its
 * stores. Without that shadow, confirming starts nothing. The shadow is applied only to the test
 * that names it in @Config.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.torlanix.StandInTest;
import com.torlanix.stub.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class ShopLocationTest extends StandInTest {

    /** Robolectric's answer on a device with Play services; without it the library finds no Play Store. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            // Only this method is replaced. Every other GoogleApiAvailability call keeps
            // Robolectric's default behaviour.
            return ConnectionResult.SUCCESS;
        }
    }

    /** Taps the store tab of the main screen and its store list button, then the dialog's open button. */
    private static MainActivity openStoreList() {
        // setup() creates, starts and resumes the activity, so the home fragment is attached when
        // it is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        // The pager must hold more than five pages before index 5 can be clicked and fetched.
        assertTrue(AppHost.runUntil(() -> home.pagerAdapter.getCount() > 5, 3000));
        home.tabStrip.tabContainer.getChildAt(5).performClick();
        // The adapter's fragments list is indexed like the tabs, so entry 5 is the fragment that
        // tab 5 shows.
        ShopLocationFragment location = (ShopLocationFragment) home.pagerAdapter.fragments.get(5);
        assertTrue(AppHost.runUntil(() -> location.getView() != null, 3000));
        // A cleared tab does not turn the pager.
        home.tabStrip.positions.listener.onPositionCleared(2);
        assertEquals(5, home.viewPager.getCurrentItem());

        // The list button shows an AlertDialog. Its positive button is what starts, or fails to
        // start, the next screen.
        location.getView().findViewById(R.id.location_store_list).performClick();
        ((AlertDialog) AppHost.shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the positive button posted, so the caller can read the started
        // intent from main.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    @Config(shadows = PlayServicesPresent.class)
    public void theStoreTabOpensTheStoresOfACity() {
        MainActivity main = openStoreList();
        ContentRedirectActivity host = Robolectric.buildActivity(ContentRedirectActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = (ListView) host.getSupportFragmentManager().findFragmentById(R.id.content_redirect_container).getView();
        // Three city rows are expected. The first is 台北市 with a count of 2 stores, on two lines
        // joined by a newline.
        assertTrue(AppHost.runUntil(() -> list.getCount() == 3 && "台北市\n共 2 間門市".equals(list.getItemAtPosition(0)), 3000));

        // Clicking row 0 replaces the cities with that city's stores. The expected two rows match
        // the count of 2 shown on the city row.
        list.performItemClick(null, 0, 0);
        assertTrue(AppHost.runUntil(() -> list.getCount() == 2, 3000));
        assertEquals("台北信義門市\n台北市信義區松高路 19 號\n電話 02-2722-0000", list.getItemAtPosition(0));
        assertEquals("台北南西門市\n台北市中山區南京西路 15 號\n電話 02-2581-0000", list.getItemAtPosition(1));
    }

    @Test
    public void withoutPlayServicesTheOpenButtonOpensNothing() {
        MainActivity main = openStoreList();
        // Without the shadow, the default availability check fails, so the dialog's open button
        // starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
