package com.torlanix.event;

/**
 * Posted when GCM registration fails.
 */
public class GCMFailEvent {

    /**
     * Same meaning as {@link GCMRegEvent#mType}.
     */
    public int mType;
}
