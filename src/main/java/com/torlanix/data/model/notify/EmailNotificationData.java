/*
 * Holds three email switches, used both to read the settings and to send them back.
 */
package com.torlanix.data.model.notify;

/**
 * The member's email notifications; also the request body of updateEmailNotificationSetting.
 */
public class EmailNotificationData {

    public boolean Promotion;
    public boolean PriceDrop;
    public boolean TradesOrder;
}
