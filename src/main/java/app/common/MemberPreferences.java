/*
 * Opens the member profile preferences file. Callers read and write its public field directly.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Profile preferences of the member (full name and the like).
 */
public class MemberPreferences {

    public final SharedPreferences prefs;

    public MemberPreferences(Context context) {
        prefs = context.getSharedPreferences("com.login.member", Context.MODE_PRIVATE);
    }
}
