/*
 * Robolectric tests of the message centre, plus helpers other tests reuse to reach any screen.
 * openFromHome builds MainActivity, taps the bottom-bar entry with matching text and hands the
 * started intent to redirect, which checks the content-redirect action and builds
 * ContentRedirectActivity from it. loaded then waits until the message centre has its three tabs.
 * The tests cover the tab titles and the new-message badges that show only once, a tab argument
 * choosing the start page, and the device-information dialog that long-pressing refresh shows and
 * shares.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torlanix.StandInTest;
import com.torlanix.stub.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NotifyScreenTest extends StandInTest {

    /** Opens the screen from its entry in the home banner's panel. */
    static FragmentActivity openFromHome(String entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigatorView navigator = (NavigatorView) main.findViewById(R.id.bottom_tab_bar);
        // Every child is checked; if none matches, nothing starts and redirect receives no intent,
        // so the test fails there.
        for (int i = 0; i < navigator.getChildCount(); i++) {
            // Each child is cast to TextView, so the bar must hold only TextView children.
            if (((TextView) navigator.getChildAt(i)).getText().toString().equals(entry)) {
                navigator.getChildAt(i).performClick();
            }
        }
        return redirect(shadowOf(main).getNextStartedActivity());
    }

    /** The content-redirect screen that a FragmentLauncher intent opens. */
    static FragmentActivity redirect(Intent intent) {
        // Any other action fails here, so a wrong navigation is caught before an unrelated screen
        // is built.
        assertEquals(ContentRedirectActivity.ACTION, intent.getAction());
        return Robolectric.buildActivity(ContentRedirectActivity.class, intent).setup().get();
    }

    private static NotifyTabFragment openNotify() {
        return loaded(openFromHome("訊息中心"));
    }

    private static NotifyTabFragment loaded(FragmentActivity activity) {
        NotifyTabFragment notify = (NotifyTabFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_redirect_container);
        // The tab strip is filled only after the messages load, so three tabs mean loading
        // finished; the test fails if runUntil returns false within its 3000 limit.
        assertTrue(AppHost.runUntil(() -> notify.tabStrip.tabContainer.getChildCount() == 3, 3000));
        return notify;
    }

    private static boolean badgeShown(NotifyTabFragment notify, int tab) {
        // A tab counts as badged only when its badgeView is VISIBLE; GONE and INVISIBLE both count
        // as not shown.
        return ((NotifyTabView) notify.tabStrip.tabContainer.getChildAt(tab)).badgeView.getVisibility() == View.VISIBLE;
    }

    @Test
    public void notifyScreenSplitsTheMessagesIntoTabsAndBadgesNewOnesOnce() {
        // The new-message flag is stored before the screen opens, so the first opening must show
        // the badges.
        new NotifyPreferences(RuntimeEnvironment.getApplication()).prefs.edit()
                .putBoolean("com.torlanix.notifymessage.has.new.notify.message", true).commit();
        NotifyTabFragment notify = openNotify();

        assertEquals("[商店公告, 活動訊息, 會員訊息]", AppHost.texts(notify.tabStrip).toString());
        assertEquals(NotifyTabType.NormalMessage.ordinal(), notify.viewPager.getCurrentItem());
        // Child fragment 1 is the second tab's page, and its root view is the ListView of activity
        // messages.
        ListView activity = (ListView) notify.getChildFragmentManager().getFragments().get(1).getView();
        assertEquals(2, activity.getCount());
        assertTrue(((String) activity.getItemAtPosition(0)).startsWith("茶包任選兩件 88 折\n活動至 7/31 止\n"));
        // The first tab is expected never to badge, the other two to badge, and the stored flag to
        // be cleared once they have been shown.
        assertFalse(badgeShown(notify, 0));
        assertTrue(badgeShown(notify, 1) && badgeShown(notify, 2));
        assertFalse(new NotifyPreferences(notify.getActivity()).prefs.getBoolean("com.torlanix.notifymessage.has.new.notify.message", true));
        assertTrue(Analytics.hits.contains("screen 訊息中心"));

        // Reopening after the flag was cleared shows no badges, which proves they appear only once
        // per new batch.
        NotifyTabFragment again = openNotify();
        assertFalse(badgeShown(again, 1) || badgeShown(again, 2));
    }

    @Test
    public void theTabArgumentPicksTheTabToOpenOn() {
        FragmentLauncher launcher = FragmentLauncher.of(NotifyTabFragment.class);
        launcher.arguments = new Bundle();
        // The tab argument holds the enum constant name MemberMessage, and the screen must open on
        // pager page 2, the third tab.
        launcher.arguments.putString("com.torlanix.notifytab.tab", "MemberMessage");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        launcher.start(main);

        NotifyTabFragment notify = loaded(redirect(shadowOf(main).getNextStartedActivity()));
        assertEquals(2, notify.viewPager.getCurrentItem());
    }

    @Test
    public void longPressOnRefreshShowsTheDeviceInfoToShare() {
        // GUID and token are stored before the screen opens so the dialog text includes both
        // values.
        new MemberCard().putValue("com.torlanix.app.guid", "guid-1");
        new MemberCard().putValue("com.torlanix.gcm.token", "token-1");
        NotifyTabFragment notify = openNotify();
        Activity activity = notify.getActivity();

        activity.findViewById(R.id.action_bar_icon_refresh).performLongClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) AppHost.shownDialog();
        String info = ((TextView) dialog.findViewById(R.id.device_info_text)).getText().toString();
        // The dialog text is a series of "label: value" entries separated by blank lines; the test
        // checks the leading entries by prefix and the rest by containment.
        assertTrue(info.startsWith("Shop Id: 329\n\nVersion Name: 2.0\n\n"));
        assertTrue(info.contains("GUID: guid-1\n\nGCM Token: token-1\n\nGCM update to server: true\n\n"));
        assertTrue(info.contains("Device Id: " + new DeviceIdProvider(activity).getDeviceId() + "\n\n"));
        // The long press is expected to show the dialog without marking the notifications as
        // loaded.
        assertFalse(notify.notifyLoaded);

        // The positive button shares the text: the next started activity carries a SEND intent in
        // EXTRA_INTENT whose text equals the dialog text exactly.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(info, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
