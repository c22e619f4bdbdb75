package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Crashlytics crash-reporting kit (a service that cannot be had here). It keeps
 * what the app reports in memory and sends nothing.
 */
public class Crashlytics {

    private static Crashlytics instance;

    public final CrashlyticsCore core = new CrashlyticsCore();
    public final boolean disabled;
    public String userIdentifier;
    public String userName;
    public final List<Throwable> loggedExceptions = new ArrayList<>();

    private Crashlytics(boolean disabled) {
        this.disabled = disabled;
    }

    /** Makes this kit the one the static calls report to (done by Fabric.with). */
    public static void start(Crashlytics kit) {
        instance = kit;
    }

    public static Crashlytics getInstance() {
        if (instance == null) {
            // Calls made before Fabric.with get a fresh kit here and are recorded, while the real
            // kit must first be started through Fabric.with.
            instance = new Crashlytics(false);
        }
        return instance;
    }

    public static void setUserIdentifier(String identifier) {
        getInstance().userIdentifier = identifier;
    }

    public static void setUserName(String name) {
        getInstance().userName = name;
    }

    public static void logException(Throwable throwable) {
        getInstance().loggedExceptions.add(throwable);
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(disabled);
        }
    }
}
