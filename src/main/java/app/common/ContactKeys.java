/*
 * Preference keys for up to three phone numbers and three emails, primary first.
 */
package app.common;

public final class ContactKeys {
    public static final String[] PHONE_KEYS = new String[]{"phone", "secondary_phone", "tertiary_phone"};
    public static final String[] EMAIL_KEYS = new String[]{"email", "secondary_email", "tertiary_email"};
}
