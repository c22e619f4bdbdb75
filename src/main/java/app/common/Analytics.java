/*
 * Records analytics hits as strings in a static list instead of sending them anywhere. Screen
 * views use the last name set with setScreenName, and the init and dispatch methods do nothing.
 */
package app.common;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's analytics: records each hit it is sent (no analytics service is reached).
 */
public class Analytics {

    /**
     * Every send call appends one entry, and nothing here ever removes entries.
     */
    public static final List<String> hits = new ArrayList<>();

    private static String screenName;

    public static void init() {
    }

    public static void init(Context context) {
    }

    public static void trackDeepLink(Uri uri) {
        hits.add("deeplink " + uri);
    }

    public static void setScreenName(String name) {
        screenName = name;
    }

    public static void sendScreenView() {
        // Uses the last name given to setScreenName; before any is given, the entry reads "screen
        // null".
        hits.add("screen " + screenName);
    }

    public static void sendEvent(String category, String action, String label) {
        hits.add("event " + category + "/" + action + "/" + label);
    }

    public static void sendScreen(String name) {
        hits.add("screen " + name);
    }

    /** Sends the hits queued so far (they are recorded as they come). */
    public static void dispatch() {
    }

    public static void sendEvent(String category, String action) {
        // The label is null, so the recorded entry ends in "/null", for example "event
        // cart/add/null".
        sendEvent(category, action, null);
    }
}
