/*
 * register reads the registration id from MemberCard, creating it if needed, then posts exactly
 * one GCMRegEvent. The event type depends only on whether a guid is already stored.
 */
package app.common;

import com.torlanix.event.GCMRegEvent;

import java.util.UUID;

/**
 * Stand-in for the Google Cloud Messaging registration (a push service that cannot be had here):
 * the registration id is made on the device once and kept, and the result is posted on the app's
 * event bus as the GCM component does. Type 0 asks to register a device that has no guid from
 * the push server yet; type 1 asks to bind the stored guid to the id.
 */
public class GcmRegistrar {

    static final String KEY_TOKEN = "com.torlanix.gcm.token";
    static final String KEY_GUID = "com.torlanix.app.guid";

    static void register() {
        MemberCard memberCard = new MemberCard();
        String regId = memberCard.getValue(KEY_TOKEN);
        // An empty stored value means no id yet, so a random UUID is made and saved, and later
        // calls reuse that same id.
        if (regId.isEmpty()) {
            regId = UUID.randomUUID().toString();
            memberCard.putValue(KEY_TOKEN, regId);
        }
        GCMRegEvent event = new GCMRegEvent();
        event.mRegId = regId;
        // 0 when no guid is stored, otherwise 1.
        event.mType = memberCard.getValue(KEY_GUID).isEmpty() ? 0 : 1;
        AppEventBus.getInstance().post(event);
    }
}
