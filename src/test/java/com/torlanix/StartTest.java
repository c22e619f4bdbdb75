/*
 * Tests app launch against the test server. A first launch adds a guest session and registers the
 * device's push token, then reaches MainActivity with a welcome dialog. A relaunch keeps the
 * stored guid. An offline launch shows a retry view. A disabled app version closes the launcher.
 * WelcomePageActivity navigates only after four startup flags are set, and redirect extras start
 * their screen over MainActivity. AppHost.follow keeps building each started activity until none
 * starts within 3000 ms.
 */
package com.torlanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.torlanix.stub.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import app.common.ContentRedirectActivity;
import app.common.MainActivity;
import app.common.MemberCard;
import app.common.OfflineView;
import app.common.RedirectIntent;
import app.common.ShopApplication;

public class StartTest extends StandInTest {

    @Test
    public void launchRegistersForPushAndReachesTheMainScreen() {
        // Counting first makes the check relative, since earlier tests of the class may already
        // have added guest sessions.
        int guests = AppHost.server.guestSessions.size();
        Activity screen = AppHost.follow(AppHost.launch(), 3000);

        assertTrue(screen instanceof MainActivity);
        assertEquals(guests + 1, AppHost.server.guestSessions.size());
        // A new MemberCard reads the same stored values the app wrote, and the guid keys the
        // server's device record.
        String guid = new MemberCard().getValue("com.torlanix.app.guid");
        Map<String, String> device = AppHost.server.devices.get(guid);
        assertEquals("Android", device.get("platform"));
        assertEquals(new MemberCard().getValue("com.torlanix.gcm.token"), device.get("token"));
        // shownDialog returns null when no dialog is showing, so a missing welcome dialog fails
        // here with an exception.
        assertEquals("新會員首購享九折優惠", ((TextView) AppHost.shownDialog()
                .findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void laterLaunchBindsTheStoredGuidToANewToken() {
        AppHost.follow(AppHost.launch(), 3000);
        String guid = new MemberCard().getValue("com.torlanix.app.guid");
        // The stored token is emptied while the guid stays. The relaunch must then leave the
        // server's record for the same guid holding the token now stored.
        new MemberCard().putValue("com.torlanix.gcm.token", "");

        assertTrue(AppHost.follow(AppHost.launch(), 3000) instanceof MainActivity);
        assertEquals(guid, new MemberCard().getValue("com.torlanix.app.guid"));
        assertEquals(new MemberCard().getValue("com.torlanix.gcm.token"),
                AppHost.server.devices.get(guid).get("token"));
    }

    @Test
    public void offlineLaunchShowsTheNoticeAndRetryLoads() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so that the network can be restored before the retry.
        android.net.NetworkInfo network = manager.getActiveNetworkInfo();
        // A null active network is what the app sees as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        Activity launcher = AppHost.launch();
        OfflineView offline = (OfflineView) launcher.findViewById(R.id.offline_view);
        assertNotNull(offline);

        // The network comes back before the tap, so the reload triggered by retry can reach the
        // server.
        shadowOf(manager).setActiveNetworkInfo(network);
        ((android.view.ViewGroup) offline.container).getChildAt(1).performClick();

        // The notice is hidden right after the tap, before the launch flow resumes.
        assertEquals(View.INVISIBLE, offline.container.getVisibility());
        assertTrue(AppHost.follow(launcher, 3000) instanceof MainActivity);
    }

    @Test
    public void disabledAppVersionClosesTheLaunchScreen() {
        JsonArray disabled = AppHost.server.seed.getAsJsonArray("disabledAppVersions");
        // The running version is appended to the seed's disabled list. The finally block removes
        // that last entry so later tests of the class launch normally.
        disabled.add(ShopApplication.getServerConfig().appVer);
        try {
            Activity launcher = AppHost.launch();
            // The result is not asserted. The lines below fail if no framework AlertDialog
            // appeared within 3000 ms.
            AppHost.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 3000);

            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(launcher.getString(R.string.app_disabled_msg),
                    shadowOf(dialog).getMessage().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertTrue(AppHost.runUntil(launcher::isFinishing, 1000));
            // Closing the launcher after the disabled notice must start no other screen.
            assertNull(shadowOf(launcher).getNextStartedActivity());
        } finally {
            disabled.remove(disabled.size() - 1);
        }
    }

    @Test
    public void launchWaitsForAllFourStartupSteps() {
        // Built with create() alone, and the four flags are then set by hand through the static
        // setters.
        WelcomePageActivity launcher = Robolectric.buildActivity(WelcomePageActivity.class).create().get();
        WelcomePageActivity.setApiLoaded(launcher, true);
        WelcomePageActivity.setDeferredLinkChecked(launcher, true);
        WelcomePageActivity.setAppLinkChecked(launcher, true);
        // With three of the four flags set, tryNavigate must start nothing.
        WelcomePageActivity.tryNavigate(launcher);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // The fourth flag completes the set, so the same call now starts MainActivity.
        WelcomePageActivity.setGcmFlowDone(launcher, true);
        WelcomePageActivity.tryNavigate(launcher);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void redirectLaunchOpensTheNamedScreenOverTheHomeScreen() {
        // The extras name ContentRedirectActivity as the target and mark it as having a parent
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelcomePageActivity.class)
                .putExtra(RedirectIntent.activityExtraKey, ContentRedirectActivity.class)
                .putExtra(RedirectIntent.hasParentExtraKey, true);
        WelcomePageActivity launcher = Robolectric.buildActivity(WelcomePageActivity.class, intent).create().get();
        WelcomePageActivity.setApiLoaded(launcher, true);
        WelcomePageActivity.setDeferredLinkChecked(launcher, true);
        WelcomePageActivity.setAppLinkChecked(launcher, true);
        WelcomePageActivity.setGcmFlowDone(launcher, true);
        WelcomePageActivity.tryNavigate(launcher);
        shadowOf(Looper.getMainLooper()).idle();

        // The last started activity comes first.
        assertEquals(ContentRedirectActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // MainActivity is found second, so it was started before the redirect target. The launcher
        // then finishes.
        assertEquals(MainActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}
