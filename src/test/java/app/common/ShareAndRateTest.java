/*
 * Covers sharing a sale page, building referral links, the rate prompt shown at launch, and an
 * alert dialog that lives through activity recreation. share opens the share action's list, taps a
 * target and returns the activity that target started. launch resets Robolectric's dialog record,
 * starts the app and returns the rate alert if one shows. The rate prompt's state lives in a
 * preferences file that the tests seed and then read.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.facebook.share.widget.ShareDialog;
import com.torlanix.StandInTest;
import com.torlanix.stub.AppHost;
import com.torlanix.utils.AppRater;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

public class ShareAndRateTest extends StandInTest {

    /** Picks target in the share dialog of the sale page's share action; returns what it started. */
    private static Intent share(SalePageActivity page, int target) {
        // Clicking the menu item shows an alert whose list holds the share targets in order of
        // position.
        shadowOf(page).clickMenuItem(R.id.menu_share);
        ((AlertDialog) AppHost.shownDialog()).getListView().performItemClick(null, target, target);
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void salePageSharesItsTextAndLinkWhereTheUserPicks() throws Exception {
        SalePageActivity page = (SalePageActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SalePageActivity.class)
                .putExtras(SalePageActivity.createBundle(1003, -1, SalePageSource.Shop, null)));
        // The page data must be loaded before sharing, since the shared text carries the sale
        // page's title and price.
        AppHost.runUntil(() -> page.pageData.salePage != null, 3000);
        String link = AlertHost.buildLink("SalePage", 1003);
        String text = "北歐風陶瓷馬克杯 特價$450\n" + link;
        String message = "我在【TorlaNix 生活選物APP】發現了一個好東西 ►► //特價$450//北歐風陶瓷馬克杯";

        // Target 0 starts no activity; it hands the content to ShareDialog, whose lastShared
        // description, link and image are checked.
        assertNull(share(page, 0));
        assertEquals(message, ShareDialog.lastShared.contentDescription);
        assertEquals(link, ShareDialog.lastShared.contentUrl.toString());
        assertTrue(ShareDialog.lastShared.imageUrl.toString().equals("https://img.shop.example.com/salepage/1003-1.png"));
        // Target 1 opens a link carrying the text URL-encoded as UTF-8, target 2 sends the plain
        // text, and target 3 wraps a mail intent whose subject is the message and whose body is
        // the text.
        assertEquals("http://line.me/R/msg/text/?" + URLEncoder.encode(text, "utf-8"), share(page, 1).getDataString());
        assertEquals(text, share(page, 2).getStringExtra(Intent.EXTRA_TEXT));
        Intent mail = share(page, 3).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals(message, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(text, mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareRequestAndReferralUrl() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // ShareRequest builds a chooser whose wrapped send intent carries the target's text.
        Intent chooser = new ShareRequest(new ShareTarget("裝置資訊"), activity).intentFactory.createIntent();
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("裝置資訊", text.getStringExtra(Intent.EXTRA_TEXT));
        // For type "app" and id 329 the link is the host from StringDecoder.decodeSecondKey
        // followed by /ref/329/app/329.
        assertEquals("http://" + StringDecoder.decodeSecondKey() + "/ref/329/app/329", ShareHelper.getReferralUrl("app", 329));
    }

    /**
     * These are the preferences the rater uses: tests write launchCount here and read
     * dontShowAgain.
     */
    private final SharedPreferences rater = RuntimeEnvironment.getApplication()
            .getSharedPreferences("com.torlanix.utils.appRater", Context.MODE_PRIVATE);

    /** Launches the app to its main screen; returns the rate dialog this launch shows, or null. */
    private static AlertDialog launch(Activity[] main) {
        // The reset keeps dialogs from an earlier launch from being returned.
        ShadowDialog.reset();
        // follow waits up to 3000 ms for the launch to reach its main activity, which is stored in
        // main[0] for the caller.
        main[0] = AppHost.follow(AppHost.launch(), 3000);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only an AlertDialog that is still showing counts, so one already dismissed is
            // skipped.
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** Presses a button of the dialog; the dialog hands the press on through the main looper. */
    private static void press(AlertDialog dialog, int which) {
        // The click hands the press to the main looper, so idling runs it and its effects are
        // visible once press returns.
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateDialogAfterEnoughLaunchesOpensTheStoreOnce() {
        Activity[] main = new Activity[1];
        // Seeding the count one below AppRater.LAUNCHES_UNTIL_PROMPT makes the next launch reach
        // it and show the prompt.
        rater.edit().putLong("launchCount", AppRater.LAUNCHES_UNTIL_PROMPT - 1).apply();

        // Positive opens the store page for the app's own package and sets dontShowAgain, so the
        // next launch shows no prompt.
        press(launch(main), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + main[0].getPackageName(), shadowOf(main[0]).getNextStartedActivity().getDataString());
        assertTrue(rater.getBoolean("dontShowAgain", false));
        assertNull(launch(main));
    }

    @Test
    public void laterStartsTheCountAgain() {
        Activity[] main = new Activity[1];
        rater.edit().putLong("launchCount", AppRater.LAUNCHES_UNTIL_PROMPT - 1).apply();

        // Negative resets launchCount to 0 without setting dontShowAgain, so the very next launch
        // is back below the threshold.
        press(launch(main), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, rater.getLong("launchCount", -1));
        assertFalse(rater.getBoolean("dontShowAgain", false));
        assertNull(launch(main));
    }

    @Test
    public void anAlertKeepsItsButtonsThroughARecreation() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        boolean[] confirmed = {false};
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(controller.get());
        builder.message = "確定要清除嗎？";
        builder.positiveText = "確認";
        // The listener writes into an array because a lambda cannot assign a local variable.
        builder.positiveListener = (dialog, which) -> confirmed[0] = true;
        builder.show();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity; the dialog fragment must come back, found
        // again by its tag, with a working positive listener.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        android.app.AlertDialog shown = (android.app.AlertDialog) ((DialogFragment) fm.findFragmentByTag("com.torlanix.dialogs.alertDialog")).getDialog();
        assertTrue(shown.isShowing());
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmed[0]);
        // After the press the dialog fragment is removed from the manager.
        assertNull(fm.findFragmentByTag("com.torlanix.dialogs.alertDialog"));
    }
}
