/*
 * These Robolectric tests cover member, verification-code and Facebook sign-in on ListenerHost
 * against AppHost.server, which records members, sessions and the codes it sends. When the login
 * screen starts another screen, the test follows it by building a ContentRedirectActivity from the
 * started intent and reading the fragment in content_redirect_container. A successful sign-in is
 * confirmed by the login activity finishing and by the stored session key mapping to the phone on
 * the server. The static Facebook token is cleared after every test, so one test's token cannot
 * reach the next.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.torlanix.StandInTest;
import com.torlanix.stub.AppHost;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

public class LoginScreenTest extends StandInTest {

    @After
    public void signOutOfFacebook() {
        AccessToken.setCurrentAccessToken(null);
    }

    private static ListenerHost openLogin() {
        return Robolectric.buildActivity(ListenerHost.class).setup().get();
    }

    /**
     * Entries are picked by child index. In login_entries, 0 is the member login and 1 the
     * Facebook login; in verify_code_entries, 0 submits the code and 1 resends it.
     */
    private static void tapEntry(Activity screen, int entriesId, int index) {
        ((ViewGroup) screen.findViewById(entriesId)).getChildAt(index).performClick();
    }

    private static void memberLogin(ListenerHost login, String phone, String password) {
        login.account.setText(phone);
        login.password.setText(password);
        tapEntry(login, R.id.login_entries, 0);
    }

    /** The activity the screen started (a FragmentLauncher intent), built and resumed. */
    private static ContentRedirectActivity follow(Activity screen) {
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the last intent polled; an array is used
        // because a lambda cannot assign a local variable.
        AppHost.runUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null, 3000);
        return Robolectric.buildActivity(ContentRedirectActivity.class, next[0]).setup().get();
    }

    private static Fragment shownFragment(ContentRedirectActivity host) {
        return host.getSupportFragmentManager().findFragmentById(R.id.content_redirect_container);
    }

    /** The message of the first dialog with one (the loading dialog shows none). */
    private static String dialogMessage() {
        String[] message = {""};
        AppHost.runUntil(() -> {
            TextView text = AppHost.shownDialog() == null ? null
                    : (TextView) AppHost.shownDialog().findViewById(android.R.id.message);
            // If no text appears within 3000, "" is returned; otherwise the first non-empty text
            // read is kept in the array.
            return text != null && !(message[0] = text.getText().toString()).isEmpty();
        }, 3000);
        return message[0];
    }

    private static String storedSession() {
        // This is null when no session is stored, which is how the wrong-password test proves
        // nothing was kept.
        return PrefsManager.get(RuntimeEnvironment.getApplication()).preferences.getString("com.torlanix.cookie.uauth", null);
    }

    private static void enterCode(ContentRedirectActivity host, String phone) {
        AppHost.runUntil(() -> shownFragment(host) instanceof VerifyCodeFragment, 3000);
        VerifyCodeFragment verify = (VerifyCodeFragment) shownFragment(host);
        // The code is read from what the stub server sent to that phone, so the test needs no
        // fixed code.
        verify.form.getCodeField().setText(AppHost.server.verifyCodes.get(phone));
        tapEntry(host, R.id.verify_code_entries, 0);
    }

    /** The phone binding screen for the Facebook token, as the login screen opens it. */
    private static ContentRedirectActivity openPhoneBinding(String token) {
        // The login state on a login screen's manager is set to ThirdParty first. The binding
        // screen is then built directly, from an intent carrying the fragment's own arguments.
        openLogin().presenter.manager.loginState = LoginType.ThirdParty;
        Intent intent = new Intent(ContentRedirectActivity.ACTION)
                .putExtra(ContentRedirectActivity.EXTRA_FRAGMENT, LoginThirdPartyPhoneVerifyFragment.class.getName())
                .putExtra(ContentRedirectActivity.EXTRA_ARGUMENTS, LoginThirdPartyPhoneVerifyFragment.newInstance(token).getArguments());
        return Robolectric.buildActivity(ContentRedirectActivity.class, intent).setup().get();
    }

    private static void submitPhone(ContentRedirectActivity bind, String number) {
        ((LoginThirdPartyPhoneVerifyFragment) shownFragment(bind)).phoneInput.setText(number);
        // The next button raises a confirmation, and its positive button sends the phone request.
        bind.findViewById(R.id.next_button).performClick();
        ((AlertDialog) AppHost.shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void memberLoginKeepsTheSessionAndClosesTheScreen() {
        ListenerHost login = openLogin();
        memberLogin(login, "0912345678", "linen1280");

        assertTrue(AppHost.runUntil(login::isFinishing, 3000));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The stored session key must map, on the server, to the phone that signed in.
        assertEquals("0912345678", AppHost.server.sessions.get(storedSession()));
        assertTrue(CookieHelper.isLoggedIn(ShopApplication.getInstance()));
    }

    @Test
    public void bannerOpensTheLoginTemplateAndCloseLeaves() {
        ListenerHost login = openLogin();
        TextView banner = (TextView) login.findViewById(R.id.login_banner);
        AppHost.runUntil(() -> banner.getText().length() > 0, 3000);
        assertEquals("加入會員，首購享九折", banner.getText().toString());

        banner.performClick();
        Intent[] opened = new Intent[1];
        AppHost.runUntil(() -> (opened[0] = shadowOf(login).getNextStartedActivity()) != null, 3000);
        assertEquals("https://shop.example.com/member", opened[0].getDataString());
        ((android.support.v7.widget.Toolbar) login.findViewById(R.id.login_toolbar)).getMenu()
                .performIdentifierAction(R.id.action_finish, 0);
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndKeepsTheScreen() {
        ListenerHost login = openLogin();
        memberLogin(login, "0912345678", "wrong");

        assertEquals("手機號碼或密碼錯誤", dialogMessage());
        assertFalse(login.isFinishing());
        // A failed login stores no session at all.
        assertNull(storedSession());
    }

    @Test
    public void unverifiedPhoneSignsInWithTheCodeSentToIt() {
        ListenerHost login = openLogin();
        memberLogin(login, "0922333444", "mug450");
        ContentRedirectActivity verify = follow(login);

        AppHost.runUntil(() -> shownFragment(verify) instanceof VerifyCodeFragment, 3000);
        ((VerifyCodeFragment) shownFragment(verify)).form.getCodeField().setText("12345");
        // The code 12345 is rejected. The resend entry then sends a new code, which enterCode
        // reads from the server.
        tapEntry(verify, R.id.verify_code_entries, 0);
        assertEquals("驗證碼錯誤", dialogMessage());
        tapEntry(verify, R.id.verify_code_entries, 1);
        AppHost.runUntil(() -> "驗證碼已重新傳送".equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals("驗證碼已重新傳送", ShadowToast.getTextOfLatestToast());

        enterCode(verify, "0922333444");
        assertTrue(AppHost.runUntil(login::isFinishing, 3000));
        // Once the code is accepted, both the code screen and the original login screen finish,
        // and the member is marked verified.
        assertTrue(verify.isFinishing());
        assertTrue(AppHost.server.members.get("0922333444").verified);
        assertEquals("0922333444", AppHost.server.sessions.get(storedSession()));
    }

    @Test
    public void facebookMemberSignsInAndFacebookOnlyAccountsAreSentThere() {
        ListenerHost login = openLogin();
        // With no Facebook token set, the Facebook entry reports a cancelled sign-in.
        tapEntry(login, R.id.login_entries, 1);
        assertEquals("已取消 Facebook 登入", ShadowToast.getTextOfLatestToast());

        // The member login of a Facebook-only account hands over to the Facebook sign-in.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-member"));
        memberLogin(login, "0933555777", "anything");

        assertTrue(AppHost.runUntil(login::isFinishing, 3000));
        // After the handover, the manager stays in the third-party state.
        assertEquals(LoginType.ThirdParty, login.presenter.manager.loginState);
        assertEquals("0933555777", AppHost.server.sessions.get(storedSession()));
    }

    @Test
    public void newFacebookAccountIsBoundToANewMemberByItsPhone() {
        // A new random token is added to the seed's facebookTokens but belongs to no member, so
        // the Facebook sign-in leads to phone binding.
        String token = "fb-token-" + UUID.randomUUID();
        AppHost.server.seed.getAsJsonArray("facebookTokens").add(token);
        AccessToken.setCurrentAccessToken(new AccessToken(token));
        ListenerHost login = openLogin();
        tapEntry(login, R.id.login_entries, 1);
        ContentRedirectActivity bind = follow(login);
        LoginThirdPartyPhoneVerifyFragment phone = (LoginThirdPartyPhoneVerifyFragment) shownFragment(bind);

        // A dashed, too-short number is rejected with red text and a dialog giving the expected
        // format.
        phone.phoneInput.setText("0912-345");
        bind.findViewById(R.id.next_button).performClick();
        assertEquals(Color.RED, phone.phoneInput.editText.getCurrentTextColor());
        assertEquals("請輸入正確的手機號碼，例如 0912345678", dialogMessage());
        // The shake ends in the normal look, the number still in plain digits.
        assertEquals(Color.BLACK, phone.phoneInput.editText.getCurrentTextColor());
        assertEquals(android.text.InputType.TYPE_CLASS_PHONE, phone.phoneInput.inputType);

        submitPhone(bind, "0955123456");
        enterCode(bind, "0955123456");

        assertTrue(AppHost.runUntil(login::isFinishing, 3000));
        // The new member created for the phone holds the Facebook token.
        assertEquals(token, AppHost.server.members.get("0955123456").facebookToken);
        assertEquals("0955123456", AppHost.server.sessions.get(storedSession()));
    }

    @Test
    public void phoneRequestRepliesOtherThanANewMember() {
        String token = "fb-token-" + UUID.randomUUID();
        AppHost.server.seed.getAsJsonArray("facebookTokens").add(token);
        // A phone that already belongs to a member leads to the code screen, with a hint about
        // binding.
        ContentRedirectActivity existing = openPhoneBinding(token);
        submitPhone(existing, "0912345678");
        AppHost.runUntil(() -> shownFragment(existing) instanceof VerifyCodeFragment, 3000);
        assertEquals("這個手機號碼已是會員，完成驗證即可綁定帳號",
                ((VerifyCodeFragment) shownFragment(existing)).form.getHint().getText().toString());

        // A second request for the same token and phone, made before any code is entered, gets a
        // wait message.
        submitPhone(openPhoneBinding(token), "0912345678");
        assertEquals("驗證碼已傳送，請稍候再試", dialogMessage());

        // A token already tied to a member skips straight to RedirectFragment.
        ContentRedirectActivity bound = openPhoneBinding("fb-token-member");
        submitPhone(bound, "0977000111");
        assertTrue(AppHost.runUntil(() -> shownFragment(bound) instanceof RedirectFragment, 3000));

        // An expired token shows an authorisation error.
        ContentRedirectActivity expired = openPhoneBinding("fb-token-expired");
        submitPhone(expired, "0977000111");
        assertEquals("Facebook 授權已失效", dialogMessage());
    }
}
