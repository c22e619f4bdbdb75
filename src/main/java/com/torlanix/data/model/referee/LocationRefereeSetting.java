package com.torlanix.data.model.referee;

/**
 * Reply of getAppRefereeProfile.
 */
public class LocationRefereeSetting {
}
