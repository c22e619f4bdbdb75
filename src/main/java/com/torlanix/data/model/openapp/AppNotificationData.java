package com.torlanix.data.model.openapp;

/**
 * Reply of getAppNotification.
 */
public class AppNotificationData {
}
