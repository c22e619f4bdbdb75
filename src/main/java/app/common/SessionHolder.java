/*
 * Wraps the PrefsManager of a context; since the constructor is private, get is the only way in,
 * and it builds a new holder on every call.
 */
package app.common;

import android.content.Context;

/**
 * The session of the app user; a stored auth cookie means signed in.
 */
public class SessionHolder {

    public final PrefsManager store;

    private SessionHolder(Context context) {
        store = PrefsManager.get(context);
    }

    public static SessionHolder get(Context context) {
        return new SessionHolder(context);
    }
}
