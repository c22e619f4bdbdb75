/*
 * Holds one flag; apply builds an EventBus with that flag and installs it through AppEventBus.
 */
package app.common;

import de.greenrobot.event.EventBus;

/**
 * Debug settings of the app's event bus: with enabled off, the bus neither logs nor posts events
 * that no one handles.
 */
public class DebugConfig {

    public boolean enabled = true;

    public void apply() {
        // Changing enabled later has no effect until apply runs again.
        AppEventBus.install(EventBus.builder()
                .logNoSubscriberMessages(enabled)
                .sendNoSubscriberEvent(enabled)
                .build());
    }
}
