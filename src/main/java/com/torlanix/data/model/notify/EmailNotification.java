/*
 * Holds the return code and the member's email switches.
 */
package com.torlanix.data.model.notify;

/**
 * Reply of getEmailNotificationSetting.
 */
public class EmailNotification {

    public String ReturnCode;
    public EmailNotificationData Data;
}
