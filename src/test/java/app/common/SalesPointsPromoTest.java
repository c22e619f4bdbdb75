/*
 * Covers the member zone and the cart's promo code box, using helpers shared from
 * PromotionCartTest and the server held by AppHost. memberZone opens MemberZoneFragment and waits
 * for its first promotion to load. From there, a row tap plays a promotion intro dialog, and
 * sendCode opens the check-code dialog, types a code and submits it. The server's answer then
 * decides between a toast, a success dialog with the new point total, or a retry prompt. The last
 * two tests apply voucher codes to a cart, once while the server is held so that the tap must wait
 * behind a progress prompt.
 */
package app.common;

import static app.common.PromotionCartTest.click;
import static app.common.PromotionCartTest.line;
import static app.common.PromotionCartTest.redirect;
import static app.common.PromotionCartTest.shows;
import static app.common.PromotionCartTest.until;
import static com.torlanix.stub.AppHost.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.torlanix.StandInTest;
import com.torlanix.stub.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class SalesPointsPromoTest extends StandInTest {

    /**
     * Reads the body of an alert through the platform's message id, which both the intro and the
     * result dialogs fill.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Whether a dialog shows text. */
    private static boolean shown(String text) {
        // Searches every text under the shown dialog's window, so titles and button labels match
        // as well as the message; it is false when no dialog is shown.
        return AppHost.shownDialog() != null && AppHost.texts(AppHost.shownDialog().getWindow().getDecorView()).contains(text);
    }

    private static MemberZoneFragment memberZone() {
        MemberZoneFragment zone = redirect(MemberZoneFragment.class, null);
        // Waiting for the promotion title shows that the list data has arrived, so row taps made
        // afterwards hit loaded rows.
        until(() -> AppHost.texts(zone.getView()).contains("VIP 會員獨享 85 折"));
        return zone;
    }

    private static Dialog introOfFirstPromotion(MemberZoneFragment zone) {
        ListView list = (ListView) zone.getView();
        // Position 1 holds the first promotion, so the row at position 0 is passed over.
        list.performItemClick(list.getChildAt(1), 1, 0);
        // Half a second of looper time lets the intro dialog come up before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return AppHost.shownDialog();
    }

    /** The check-code dialog opened from the member zone, with code sent. */
    private static PointCheckCode.CheckCodeDialog sendCode(MemberZoneFragment zone, String code) {
        ((android.view.ViewGroup) zone.points.getParent()).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by the "PointCheckCode" tag it is shown under, so that its code
        // field can be typed into.
        PointCheckCode.CheckCodeDialog dialog = (PointCheckCode.CheckCodeDialog) zone.getFragmentManager().findFragmentByTag("PointCheckCode");
        dialog.codeField.setText(code);
        ((android.view.ViewGroup) dialog.getView()).getChildAt(1).performClick();
        return dialog;
    }

    @Test
    public void aMemberPromotionPlaysItsIntroWhichOpensItOrCloses() {
        MemberZoneFragment zone = memberZone();
        Dialog intro = introOfFirstPromotion(zone);
        assertEquals("會員限定「VIP 會員獨享 85 折」進行中，要看看活動商品嗎？", message(intro));
        // Here the negative button is the one that opens the promotion: the next started activity
        // is PromotionDetailActivity with promotion id 3.
        click(intro, DialogInterface.BUTTON_NEGATIVE);
        Intent open = shadowOf(zone.getActivity()).getNextStartedActivity();
        assertEquals(PromotionDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("promoteactivity.promotionid", 0));

        intro = introOfFirstPromotion(zone);
        // The positive button carries a polite refusal, which is why pressing it below closes the
        // intro and starts nothing.
        assertTrue(AppHost.texts(intro.getWindow().getDecorView()).contains("不用了，謝謝"));
        click(intro, DialogInterface.BUTTON_POSITIVE);
        assertNull(AppHost.shownDialog());
        assertNull(shadowOf(zone.getActivity()).getNextStartedActivity());
    }

    @Test
    public void aPointCheckCodeAddsItsPointsAndAWrongOneIsRefused() {
        MemberZoneFragment zone = memberZone();
        // Points are read from the server before any change, so the expected totals are before
        // plus 30 whatever the starting count is.
        int before = server.rewardPoints;
        assertTrue(shows(zone.points, "我的點數：" + before + " 點"));

        PointCheckCode.CheckCodeDialog dialog = sendCode(zone, "NOPE");
        until(() -> "查無此序號".equals(ShadowToast.getTextOfLatestToast()));
        // A code the server does not know ends in a toast, and the check-code dialog is removed.
        assertFalse(dialog.isAdded());

        sendCode(zone, "PT2026B30");
        until(() -> shown("點數兌換成功"));
        // The success message carries both the points gained and the new total, here 30 on top of
        // before.
        assertEquals("獲得 30 點，目前共 " + (before + 30) + " 點", message(AppHost.shownDialog()));
        click(AppHost.shownDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(shows(zone.points, "我的點數：" + (before + 30) + " 點"));
    }

    @Test
    public void aFailedCheckKeepsTheDialogForARetryOrACancel() {
        MemberZoneFragment zone = memberZone();
        // Marking checkRewardPointCode as down makes the check fail, which brings up the retry
        // prompt while the check-code dialog stays added.
        server.down.add("checkRewardPointCode");
        PointCheckCode.CheckCodeDialog dialog = sendCode(zone, "PT2026A50");
        until(() -> shown("序號確認失敗，請再試一次"));
        assertTrue(dialog.isAdded());
        // The negative button on the retry prompt cancels, and the check-code dialog is removed
        // with it.
        click(AppHost.shownDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isAdded());

        dialog = sendCode(zone, "PT2026A50");
        until(() -> shown("序號確認失敗，請再試一次"));
        // Clearing the down list before pressing positive lets the retried check succeed; the
        // server then records the code among the taken codes.
        server.down.clear();
        click(AppHost.shownDialog(), DialogInterface.BUTTON_POSITIVE);
        until(() -> shown("點數兌換成功"));
        assertTrue(server.takenCheckCodes.contains("PT2026A50"));
    }

    @Test
    public void aVoucherCodeIsTakenOffTheCartAndAWrongOneIsRefused() {
        // PromotionCartTest.cart builds a cart holding one line, and its promo code box is found
        // as a child fragment by id.
        ShopCartController cart = PromotionCartTest.cart(line(1001, 100101, 1));
        PromoCodeFragment promo = (PromoCodeFragment) cart.getChildFragmentManager().findFragmentById(R.id.cart_promo_code);
        // A valid code shows the discount and the new amount due; applying an unknown code
        // afterwards replaces that result with a refusal.
        promo.code.setText("summer100");
        promo.getView().findViewById(R.id.promo_code_apply).performClick();
        assertTrue(shows(promo.result, "優惠碼折抵 -NT$100　折抵後應付 NT$1,080"));
        promo.code.setText("SUMMER999");
        promo.getView().findViewById(R.id.promo_code_apply).performClick();
        assertTrue(shows(promo.result, "此優惠碼無效"));
    }

    @Test
    public void aTapBeforeTheCartIsLoadedWaitsBehindThePromptThenGoesOn() {
        // Emptying the server cart and adding one line with quantity 2 gives a known total for the
        // discount check below.
        server.cart.clear();
        line(1003, 100301, 2);
        ContentRedirectActivity screen;
        PromoCodeFragment promo;
        // Holding the server's monitor makes its answers wait, so the cart is still loading when
        // the code is applied.
        synchronized (server) {
            // The stand-in answers nothing until the block ends: the cart is not loaded yet.
            screen = Robolectric.buildActivity(ContentRedirectActivity.class, new Intent()
                    .putExtra(ContentRedirectActivity.EXTRA_FRAGMENT, ShopCartController.class.getName())).setup().get();
            ShopCartController cart = (ShopCartController) screen.getSupportFragmentManager().findFragmentById(R.id.content_redirect_container);
            promo = (PromoCodeFragment) cart.getChildFragmentManager().findFragmentById(R.id.cart_promo_code);
            promo.code.setText("TEA50");
            promo.getView().findViewById(R.id.promo_code_apply).performClick();
            // The tap brings up a progress dialog that cannot be cancelled, so the apply waits for
            // the cart rather than being dropped.
            assertTrue(AppHost.shownDialog() instanceof ProgressDialog);
            assertFalse(shadowOf(AppHost.shownDialog()).isCancelable());
        }
        // Once the monitor is released, the cart loads and the waiting apply goes through, showing
        // the discount, and no dialog is left showing.
        assertTrue(shows(promo.result, "優惠碼折抵 -NT$50　折抵後應付 NT$742"));
        assertNull(AppHost.shownDialog());
    }
}
