/*
 * Holds the return code and message of the email settings update.
 */
package com.torlanix.data.model.notify;

/**
 * Reply of updateEmailNotificationSetting.
 */
public class UpdateEmailNotification {

    public String ReturnCode;
    public String Message;
}
