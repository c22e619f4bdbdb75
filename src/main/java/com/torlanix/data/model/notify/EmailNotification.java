package com.torlanix.data.model.notify;

/**
 * Reply of getEmailNotificationSetting.
 */
public class EmailNotification {
}
