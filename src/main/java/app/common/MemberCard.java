/*
 * Reads and writes the member's data as strings and a long in one private preferences file,
 * reached through the application instance.
 */
package app.common;

import android.content.SharedPreferences;

/**
 * The stored member data of the signed-in member.
 */
public class MemberCard {

    static final String PREFS_NAME = "com.torlanix.member";
    static final String KEY_CARD_ID = "com.torlanix.member.cardid";
    static final String KEY_MEMBER_ID = "com.torlanix.member.id";

    private final SharedPreferences prefs;

    public MemberCard() {
        // ShopApplication.getInstance() must already be set when this is built. Mode 0 is
        // Context.MODE_PRIVATE.
        prefs = ShopApplication.getInstance().getSharedPreferences(PREFS_NAME, 0);
    }

    /** The member card id, or -1 when no card is stored. */
    public long getCardId() {
        return prefs.getLong(KEY_CARD_ID, -1L);
    }

    /** The stored value, or "" when none is stored. */
    public String getValue(String key) {
        return prefs.getString(key, "");
    }

    public void putValue(String key, String value) {
        // apply writes in the background, but a getValue in the same process sees the new value at
        // once.
        prefs.edit().putString(key, value).apply();
    }

    /** The member id, or "" when the user is not a member. */
    public String getMemberId() {
        // Just the stored string under the member id key, with no other check of membership.
        return getValue(KEY_MEMBER_ID);
    }
}
