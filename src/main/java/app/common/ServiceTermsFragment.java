/*
 * Reuses the PrivacyPolicyFragment page, overriding only its text and title string resources.
 */
package app.common;

/**
 * The service terms page.
 */
public class ServiceTermsFragment extends PrivacyPolicyFragment {

    @Override
    protected int textRes() {
        return R.string.service_terms_text;
    }

    @Override
    protected int titleRes() {
        return R.string.settings_terms;
    }
}
