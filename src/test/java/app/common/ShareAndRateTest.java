package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

import com.facebook.share.widget.ShareDialog;
import com.torlanix.StandInTest;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.stub.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShareAndRateTest extends StandInTest {

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void linksAndTextsGoToTheirApps() {
        ShareHelper.shareLinkContent(activity, "馬克杯", "北歐風", "https://shop.example.com/SalePage/1003", "");
        assertEquals("北歐風", ShareDialog.lastShared.contentDescription);
        assertEquals("https://shop.example.com/SalePage/1003", ShareDialog.lastShared.contentUrl.toString());
        assertNull(ShareDialog.lastShared.imageUrl);

        ShareHelper.sendIntentToShareToLineMenuItem(activity, "好 物");
        assertEquals("http://line.me/R/msg/text/?%E5%A5%BD+%E7%89%A9", started().getDataString());

        ShareHelper.sendIntentSMS(activity, "好物");
        assertEquals("好物", started().getStringExtra(Intent.EXTRA_TEXT));

        ShareHelper.sendIntentEmail(activity, "分享", "好物", "寄給朋友");
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("分享", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent chooser = new ShareRequest(new ShareTarget("裝置資訊"), activity).intentFactory.createIntent();
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("裝置資訊", text.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void salePageShareTextsCarryTitlePriceAndLink() {
        SalePage[] page = new SalePage[1];
        TorlaNixApiClient.getSalePage(1003).subscribe(new BaseSubscriber<SalePage>() {
            @Override
            public void onNext(SalePage salePage) {
                page[0] = salePage;
            }
        });
        AppHost.runUntil(() -> page[0] != null, 3000);

        assertEquals("北歐風陶瓷馬克杯 特價$450\n" + AlertHost.buildLink("SalePage", 1003),
                new ShareContent.SalePageShareContent(page[0]).getShareText());
        assertEquals("我在【TorlaNix 生活選物APP】發現了一個好東西 ►► //特價$450//北歐風陶瓷馬克杯",
                new ShareMessage.SalePageShareMessage(page[0]).getShareMessage());
        assertEquals("http://" + StringDecoder.decodeSecondKey() + "/ref/329/app/329", ShareHelper.getReferralUrl("app", 329));
    }

    @Test
    public void rateOpensTheStoreOnceAndLaterCountsAgain() {
        SharedPreferences prefs = activity.getSharedPreferences("rate", Context.MODE_PRIVATE);
        prefs.edit().putLong("launchCount", 7).apply();

        new LaunchCountResetListener(prefs.edit()).onClick(null, 0);
        assertEquals(0, prefs.getLong("launchCount", -1));
        assertFalse(prefs.getBoolean("dontShowAgain", false));

        new RateAppClickListener(activity, prefs.edit()).onClick(null, 0);
        assertEquals("market://details?id=" + activity.getPackageName(), started().getDataString());
        assertTrue(prefs.getBoolean("dontShowAgain", false));
    }
}
