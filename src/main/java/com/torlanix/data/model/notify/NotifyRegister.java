/*
 * Holds device id, shop id, platform and push token sent when registering for push.
 */
package com.torlanix.data.model.notify;

/**
 * Push registration; getNotifyRegisterRequest sends its JSON encrypted.
 */
public class NotifyRegister {

    public String UDID;
    public int ShopID;
    public String platformID;
    public String token;
}
