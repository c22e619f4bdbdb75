/*
 * Robolectric tests of the settings list in NotifySettingsFragment. They cover the stored
 * notification switches, the push profile and email settings the server keeps for a signed-in
 * device, the info rows, clearing the cache, choosing a referee, the hidden debug menu and the
 * push-profile update at launch. signIn seeds the server device, the local GUID and the auth
 * cookie together, so profile requests find the device. switchOn reads results back from
 * AppHost.server and setting reads them from the local notification preferences. allBuildSettings
 * replaces AppConfig.entries, and noBuildSettings resets it after each test so build options never
 * carry into another test.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.torlanix.StandInTest;
import com.torlanix.stub.AppHost;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

public class NotifySettingsTest extends StandInTest {

    /**
     * Key for both the server device and its push profiles; switchOn reads the profiles under it.
     */
    private static final String GUID = "guid-settings";

    @After
    public void noBuildSettings() {
        // Runs after every test, failed ones included, so settings turned on by allBuildSettings
        // never reach the next test.
        AppConfig.entries = Collections.emptyMap();
    }

    /** Turns every optional build setting on, such as the e-coupon and referee rows. */
    private static void allBuildSettings() {
        // containsKey answers true for any key, so every presence check sees its option on;
        // nothing is put in the map, so get still finds no values.
        AppConfig.entries = new HashMap<String, String>() {
            @Override
            public boolean containsKey(Object key) {
                return true;
            }
        };
    }

    private static void signIn() {
        Context app = RuntimeEnvironment.getApplication();
        // The device entry must exist before the fragment asks for its profile, the GUID is stored
        // locally so requests name that device, and the auth cookie makes the app treat the user
        // as signed in.
        AppHost.server.devices.put(GUID, new HashMap<String, String>());
        new MemberCard().putValue("com.torlanix.app.guid", GUID);
        PrefsManager.get(app).preferences.edit().putString("com.torlanix.cookie.auth", "auth-1").commit();
    }

    private static NotifySettingsFragment openSettings() {
        return settingsIn(NotifyScreenTest.openFromHome("設定"));
    }

    private static NotifySettingsFragment settingsIn(FragmentActivity activity) {
        NotifySettingsFragment settings = (NotifySettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_redirect_container);
        // Rows are added after setup, so an empty adapter means the list is not built yet.
        assertTrue(AppHost.runUntil(() -> settings.adapter.getItemCount() > 0, 3000));
        return settings;
    }

    /**
     * Returns the first row whose title matches; a missing title fails the test with that title as
     * the message.
     */
    private static SettingItem row(NotifySettingsFragment settings, String title) {
        for (SettingItem item : settings.adapter.items) {
            if (title.equals(item.title)) {
                return item;
            }
        }
        throw new AssertionError(title);
    }

    /** Taps the row as the user does. */
    private static void tap(NotifySettingsFragment settings, String title) {
        RecyclerView list = (RecyclerView) settings.getView();
        int position = settings.adapter.items.indexOf(row(settings, title));
        // RecyclerView binds only rows near the visible area; scrolling and then idling lays out
        // the target so findViewHolderForAdapterPosition finds it.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static boolean switchOn(String type) {
        // Finds the profile entry of that type in this device's list; an unknown type fails the
        // test.
        for (JsonElement profile : AppHost.server.pushProfiles.get(GUID)) {
            if (profile.getAsJsonObject().get("type").getAsString().equals(type)) {
                return profile.getAsJsonObject().get("switchValue").getAsBoolean();
            }
        }
        throw new AssertionError(type);
    }

    private static boolean setting(String key) {
        // Reads a switch with the same NotifyPreferences.Settings.isEnabled check over the app's
        // notification preferences, rather than reading the raw key.
        return NotifyPreferences.Settings.isEnabled(key, NotifyPreferences.from(RuntimeEnvironment.getApplication()).preferences);
    }

    @Test
    public void signedOutTheListShowsTheStoredSwitchesAndAPushSwitchFlipsOnlyItsSetting() {
        // With all build settings on, the referee row and the optional rows exist, so the fixed
        // index 5 depends on the header and the row order.
        allBuildSettings();
        NotifySettingsFragment settings = openSettings();

        assertEquals("設定", settings.hostActivity.getSupportActionBar().getTitle());
        assertTrue(Analytics.hits.contains("screen 設定"));
        assertEquals(SettingItem.HEADER, settings.adapter.items.get(0).viewType);
        assertEquals("折價券通知", settings.adapter.items.get(5).title);
        // Without a stored referee, the referee row shows the not-set subtitle.
        assertEquals("尚未設定推薦人", row(settings, "推薦人").subtitle);
        assertTrue(row(settings, "活動優惠 Email").checked && setting("pref_email_trades_order"));

        // Signed out, tapping a push switch changes only its own setting and row, and no profile
        // request is made, so notifyProfileResult stays null.
        tap(settings, "活動優惠");
        assertFalse(setting("pref_promotion") || row(settings, "活動優惠").checked);
        assertNull(settings.notifyProfileResult);
    }

    @Test
    public void signedInTheSwitchesFollowAndUpdateThePushProfileAndTheEmailSetting() {
        signIn();
        NotifySettingsFragment settings = openSettings();
        // Signed in, the fragment loads the push profile and the server receives email settings;
        // both are awaited so the rows reflect the profile before any tap.
        assertTrue(AppHost.runUntil(() -> settings.notifyProfileResult != null && !AppHost.server.emailSettings.isEmpty(), 3000));
        assertTrue(row(settings, "降價通知").checked);

        tap(settings, "降價通知");
        // Turning off one push row updates only the server profile entry of its type, so the
        // Activity entry stays on.
        assertTrue(AppHost.runUntil(() -> !switchOn("TraceList"), 3000));
        assertTrue(switchOn("Activity"));

        tap(settings, "降價通知 Email");
        // Tapping an email row sends the new email settings. There is one device, so the first
        // entry of emailSettings is this one: PriceDrop is now false and Promotion stays true.
        assertTrue(AppHost.runUntil(() -> !row(settings, "降價通知 Email").checked, 3000));
        assertFalse(AppHost.server.emailSettings.values().iterator().next().get("PriceDrop").getAsBoolean());
        assertTrue(AppHost.server.emailSettings.values().iterator().next().get("Promotion").getAsBoolean());
    }

    @Test
    public void signedOutAnEmailSwitchOpensSignInAndTheProfileLoadsAfterSigningIn() {
        NotifySettingsFragment settings = openSettings();
        // Signed out, tapping an email row does not flip it; it starts the sign-in screen for a
        // result, and both the row and the stored setting stay on.
        tap(settings, "訂單通知 Email");

        Intent signIn = shadowOf(settings.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(ListenerHost.class.getName(), signIn.getComponent().getClassName());
        assertTrue(row(settings, "訂單通知 Email").checked && setting("pref_email_trades_order"));

        signIn();
        // Signing in and then delivering RESULT_OK for the same intent makes the fragment load the
        // profile it skipped while signed out.
        shadowOf(settings.getActivity()).receiveResult(signIn, FragmentActivity.RESULT_OK, null);
        assertTrue(AppHost.runUntil(() -> settings.notifyProfileResult != null, 3000));
    }

    @Test
    public void infoRowsOpenTheirPagesAndClearCacheKeepsOnlyTheHttpCache() throws Exception {
        NotifySettingsFragment settings = openSettings();
        FragmentActivity activity = settings.getActivity();

        tap(settings, "給我們評分");
        // The rating row opens the store listing URI for the app's package.
        assertEquals("market://details?id=com.torlanix", shadowOf(activity).getNextStartedActivity().getDataString());
        tap(settings, "關於我們");
        FragmentActivity about = NotifyScreenTest.redirect(shadowOf(activity).getNextStartedActivity());
        assertTrue(AppHost.texts(about.getWindow().getDecorView()).contains("TorlaNix 商店 版本 2.0"));
        tap(settings, "隱私權政策");
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyFragment.class.getName(), privacy.getStringExtra(ContentRedirectActivity.EXTRA_FRAGMENT));
        // The default of true means a missing loadHomeBtn argument also fails the check, so it
        // must be present and false.
        assertFalse(privacy.getBundleExtra(ContentRedirectActivity.EXTRA_ARGUMENTS).getBoolean("com.torlanix.extra.loadHomeBtn", true));

        // A data file and an http directory are created in the cache directory; clearing must
        // delete the file, keep the http directory and show a toast.
        File data = new File(activity.getCacheDir(), "data.json");
        assertTrue(data.createNewFile() && new File(activity.getCacheDir(), "http").mkdirs());
        tap(settings, "清除快取");
        assertFalse(data.exists());
        assertTrue(new File(activity.getCacheDir(), "http").exists());
        assertEquals("快取已清除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRefereeRowSetsAReferrerAtAStoreAndShowsItOnReturn() {
        allBuildSettings();
        // The screen is built through a controller instead of openFromHome, so the same screen can
        // be paused and resumed after the referee is chosen.
        ActivityController<ContentRedirectActivity> screen = Robolectric.buildActivity(ContentRedirectActivity.class,
                new Intent().putExtra(ContentRedirectActivity.EXTRA_FRAGMENT, NotifySettingsFragment.class.getName())
                        .putExtra(ContentRedirectActivity.EXTRA_ARGUMENTS, new android.os.Bundle())).setup();
        NotifySettingsFragment settings = settingsIn(screen.get());
        tap(settings, "推薦人");

        FragmentActivity referee = NotifyScreenTest.redirect(shadowOf(screen.get()).getNextStartedActivity());
        ListView list = (ListView) referee.getSupportFragmentManager().findFragmentById(R.id.content_redirect_container).getView();
        // The referee screen lists four stores first; tapping the first store lists two people
        // there, and tapping the first person saves the choice and finishes the screen.
        assertTrue(AppHost.runUntil(() -> list.getCount() == 4 && "台北信義門市".equals(list.getItemAtPosition(0)), 3000));
        list.performItemClick(null, 0, 0);
        assertTrue(AppHost.runUntil(() -> list.getCount() == 2 && "王小明".equals(list.getItemAtPosition(0)), 3000));
        list.performItemClick(null, 0, 0);
        assertTrue(AppHost.runUntil(referee::isFinishing, 3000));

        // Pausing and resuming makes the settings list refresh its referee subtitle, which joins
        // the store and the person with a full-width slash.
        screen.pause().resume();
        assertEquals("台北信義門市／王小明", row(settings, "推薦人").subtitle);
        assertEquals("王小明", AppHost.server.referees.values().iterator().next().get("EmployeeName").getAsString());
    }

    @Test
    public void theHiddenDebugMenuClearsTheAppDataAfterConfirming() {
        NotifySettingsFragment settings = openSettings();
        FragmentActivity activity = settings.getActivity();
        // A shop-info entry and an auth cookie are seeded so the test can see that clearing
        // removes both.
        activity.getSharedPreferences("com.torlanix.ShopInfo", 0).edit().putString("com.torlanix.shopinfo.key", "shop").commit();
        PrefsManager.get(activity).preferences.edit().putString("com.torlanix.cookie.auth", "auth-1").commit();

        // Long-pressing refresh opens a list menu whose first item asks for confirmation; idling
        // after the positive button lets the clearing run.
        activity.findViewById(R.id.action_bar_icon_refresh).performLongClick();
        AlertDialog menu = (AlertDialog) AppHost.shownDialog();
        assertEquals("清除所有資料", menu.getListView().getItemAtPosition(0));
        menu.getListView().performItemClick(null, 0, 0);
        AlertDialog confirm = (AlertDialog) AppHost.shownDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.getSharedPreferences("com.torlanix.ShopInfo", 0).contains("com.torlanix.shopinfo.key"));
        // Clearing signs out.
        assertFalse(PrefsManager.get(activity).preferences.contains("com.torlanix.cookie.auth"));
    }

    @Test
    public void thePushProfileIsSwitchedOnAtFirstRunAndTakesTheLocalSwitchesAfterAnUpgrade() {
        signIn();
        // On first launch of the signed-in device the upgrade step stores version 20, and the
        // profile has every switch on, as TraceList shows.
        Robolectric.buildActivity(MainActivity.class).setup();
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(AppHost.runUntil(() -> app.getSharedPreferences("com.torlanix.shared.preference", 0)
                .getInt("lastUpgradedAppVersion", 0) == 20, 3000));
        assertTrue(switchOn("TraceList"));

        // Setting the stored version back to 19 makes the next launch run the upgrade again,
        // sending the local switches: TraceList is expected to follow pref_price_drop, now off,
        // while ECoupon stays on.
        app.getSharedPreferences("com.torlanix.shared.preference", 0).edit().putInt("lastUpgradedAppVersion", 19).commit();
        NotifyPreferences.from(app).preferences.edit().putBoolean("pref_price_drop", false).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppHost.runUntil(() -> !switchOn("TraceList"), 3000));
        assertTrue(switchOn("ECoupon"));
    }
}
