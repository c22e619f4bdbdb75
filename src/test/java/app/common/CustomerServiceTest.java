/*
 * These tests cover the customer service page hosted in ContentRedirectActivity. The message entry
 * sends a signed-out user to the login activity. After sign-in there, both the finishing login and
 * a second tap on the entry open ServiceMessagePage. The website entry starts a view intent for
 * the secondary domain.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torlanix.StandInTest;
import com.torlanix.stub.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CustomerServiceTest extends StandInTest {

    private static ContentRedirectActivity openCustomerService() {
        // Builds the redirect activity from an intent that names the fragment class, and setup
        // brings it to the resumed state.
        Intent intent = new Intent(ContentRedirectActivity.ACTION)
                .putExtra(ContentRedirectActivity.EXTRA_FRAGMENT, CustomerServiceFragment.class.getName());
        return Robolectric.buildActivity(ContentRedirectActivity.class, intent).setup().get();
    }

    private static String openedFragment(Intent intent) {
        return intent.getStringExtra(ContentRedirectActivity.EXTRA_FRAGMENT);
    }

    @Test
    public void messagesOpenAfterTheLoginTheyRequire() {
        ContentRedirectActivity service = openCustomerService();
        service.findViewById(R.id.customer_service_message).performClick();
        Intent next = shadowOf(service).getNextStartedActivity();
        assertEquals(ListenerHost.class.getName(), next.getComponent().getClassName());

        ListenerHost login = Robolectric.buildActivity(ListenerHost.class, next).setup().get();
        login.account.setText("0912345678");
        login.password.setText("linen1280");
        ((android.view.ViewGroup) login.findViewById(R.id.login_entries)).getChildAt(0).performClick();
        // runUntil returns whether the condition held in time; here the condition is the login
        // screen finishing itself after success.
        assertTrue(AppHost.runUntil(login::isFinishing, 3000));
        assertEquals(ServiceMessagePage.class.getName(), openedFragment(shadowOf(login).getNextStartedActivity()));

        // Signed in, the page opens at once.
        service.findViewById(R.id.customer_service_message).performClick();
        assertEquals(ServiceMessagePage.class.getName(), openedFragment(shadowOf(service).getNextStartedActivity()));
    }

    @Test
    public void websiteOpensInTheBrowser() {
        ContentRedirectActivity service = openCustomerService();
        service.findViewById(R.id.customer_service_website).performClick();

        Intent browser = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The expected address is built from ApiInitializer, so the test follows whatever
        // secondary domain is configured.
        assertEquals("https://" + ApiInitializer.getSecondaryDomain(), browser.getDataString());
    }
}
