/*
 * Wraps one EventBus 2 instance behind a lazily created singleton. It offers sticky and priority
 * registration, posting, string notices and removal of sticky events. install swaps in a different
 * bus, and callers that already hold an AppEventBus keep using the old one.
 */
package app.common;

import de.greenrobot.event.EventBus;

/**
 * The app's event bus (EventBus 2). Subscribers receive events in onEvent/onEventMainThread
 * methods.
 */
public class AppEventBus {

    private static AppEventBus instance;

    final EventBus bus;

    AppEventBus(EventBus bus) {
        this.bus = bus;
    }

    public static synchronized AppEventBus getInstance() {
        if (instance == null) {
            // Built from a default builder, so it is independent of the library's own
            // EventBus.getDefault().
            instance = new AppEventBus(EventBus.builder().build());
        }
        return instance;
    }

    /**
     * Same object as getInstance; both names lead to the one instance.
     */
    public static AppEventBus getDefault() {
        return getInstance();
    }

    /** Settings of the bus; apply() replaces the bus with one built from them. */
    public static DebugConfig getDebugConfig() {
        return new DebugConfig();
    }

    static synchronized void install(EventBus bus) {
        // Synchronized like getInstance, so the swap cannot race with a first lazy creation.
        instance = new AppEventBus(bus);
    }

    /** A sticky subscriber also gets the last sticky event of each type it handles. */
    public void register(Object subscriber, boolean sticky, int priority) {
        if (sticky) {
            // With a higher priority, a subscriber receives an event before subscribers of lower
            // priority on the same posting thread.
            bus.registerSticky(subscriber, priority);
        } else {
            bus.register(subscriber, priority);
        }
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }

    /** Posts a named notice (such as "onOnlineCRMCodeAvailable") to its subscribers. */
    public void dispatch(String notice) {
        // The notice is posted as a String event, so only subscribers whose handler takes a String
        // receive it.
        bus.post(notice);
    }

    /** Marks a sticky event as handled, so it is not delivered again. */
    public void removeStickyEvent(Object event) {
        bus.removeStickyEvent(event);
    }
}
