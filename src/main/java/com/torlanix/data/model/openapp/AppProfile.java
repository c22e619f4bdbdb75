package com.torlanix.data.model.openapp;

/**
 * Reply of getAppSettings.
 */
public class AppProfile {
}
