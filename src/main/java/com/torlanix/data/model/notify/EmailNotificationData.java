package com.torlanix.data.model.notify;

/**
 * Request body of updateEmailNotificationSetting.
 */
public class EmailNotificationData {
}
