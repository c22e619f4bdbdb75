/*
 * Carries the registration id and the mode, both set directly on public fields.
 */
package com.torlanix.event;

/**
 * Posted when GCM registration succeeds.
 */
public class GCMRegEvent {

    public String mRegId;
    /**
     * 0 registers the device with the access token; 1 binds the stored guid.
     */
    public int mType;
}
