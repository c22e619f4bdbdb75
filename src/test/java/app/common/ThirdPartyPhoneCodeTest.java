/*
 * Tests binding a Facebook sign-in to a phone number. A fresh token is added to the server seed
 * and set as the current token. The test then goes from the login screen to phone entry and a
 * confirmation alert, and on to the code dialog. A wrong code brings an error alert and clears the
 * field. The code the server issued for the number then binds the token to that member, opens a
 * session and finishes both screens. follow, shown and alert all poll through AppHost.runUntil.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.torlanix.StandInTest;
import com.torlanix.stub.AppHost;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.UUID;

public class ThirdPartyPhoneCodeTest extends StandInTest {

    @After
    public void signOutOfFacebook() {
        // The current token is static and outlives a test, so it is cleared to keep later tests
        // signed out.
        AccessToken.setCurrentAccessToken(null);
    }

    private static ContentRedirectActivity follow(android.app.Activity screen) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the one-element array keeps it
        // out of the lambda for the build below.
        assertTrue(AppHost.runUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null, 3000));
        // Whatever component the intent names, it is built as a ContentRedirectActivity.
        return Robolectric.buildActivity(ContentRedirectActivity.class, next[0]).setup().get();
    }

    private static Fragment shown(ContentRedirectActivity host) {
        return host.getSupportFragmentManager().findFragmentById(R.id.content_redirect_container);
    }

    private static AlertDialog alert() {
        // shownDialog gives null for a dismissed dialog, so this waits for an AlertDialog that is
        // actually showing.
        assertTrue(AppHost.runUntil(() -> AppHost.shownDialog() instanceof AlertDialog, 3000));
        return (AlertDialog) AppHost.shownDialog();
    }

    @Test
    public void aWrongCodeIsRefusedAndClearedThenTheRightOneBindsAndSignsIn() {
        // A random suffix keeps the token unique among tests that share the server, which lives
        // for the whole class.
        String token = "fb-token-" + UUID.randomUUID();
        // The token goes into the seed's facebookTokens list before the app sends it.
        AppHost.server.seed.getAsJsonArray("facebookTokens").add(token);
        AccessToken.setCurrentAccessToken(new AccessToken(token));
        ListenerHost login = Robolectric.buildActivity(ListenerHost.class).setup().get();
        ((ViewGroup) login.findViewById(R.id.login_entries)).getChildAt(1).performClick();
        ContentRedirectActivity bind = follow(login);
        ((LoginThirdPartyPhoneVerifyFragment) shown(bind)).phoneInput.setText("0966123456");
        bind.findViewById(R.id.next_button).performClick();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The code dialog replaces the phone fragment in the same container once the confirmation
        // is accepted.
        assertTrue(AppHost.runUntil(() -> shown(bind) instanceof ThirdPartyPhoneCodeDialog, 3000));
        ThirdPartyPhoneCodeDialog code = (ThirdPartyPhoneCodeDialog) shown(bind);

        // The test expects 12345 to be refused. Only the code stored in verifyCodes for this
        // number passes.
        code.form.getCodeField().setText("12345");
        ((ViewGroup) bind.findViewById(R.id.verify_code_entries)).getChildAt(0).performClick();
        AlertDialog refused = alert();
        assertEquals("驗證碼錯誤", ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        // The progress view must be hidden again once the refusal arrives.
        assertEquals(View.GONE, code.progressView.getVisibility());
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The field is expected to empty only after the alert is dismissed, hence the wait.
        assertTrue(AppHost.runUntil(() -> code.form.getCodeField().getText().length() == 0, 3000));

        // verifyCodes is keyed by phone number and holds the code the server issued when the
        // number was submitted.
        code.form.getCodeField().setText(AppHost.server.verifyCodes.get("0966123456"));
        ((ViewGroup) bind.findViewById(R.id.verify_code_entries)).getChildAt(0).performClick();
        // The login screen finishing marks the end of the flow. The checks below then find the
        // token on the member and a session for the number.
        assertTrue(AppHost.runUntil(login::isFinishing, 3000));
        assertTrue(bind.isFinishing());
        assertEquals(token, AppHost.server.members.get("0966123456").facebookToken);
        assertTrue(AppHost.server.sessions.containsValue("0966123456"));
    }
}
