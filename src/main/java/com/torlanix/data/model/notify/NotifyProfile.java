/*
 * Holds one push switch: a type and whether it is on.
 */
package com.torlanix.data.model.notify;

/**
 * One push-profile switch.
 */
public class NotifyProfile {

    public String type;
    public boolean switchValue;
}
