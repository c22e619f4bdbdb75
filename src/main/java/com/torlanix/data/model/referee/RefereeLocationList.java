package com.torlanix.data.model.referee;

/**
 * Reply of getAppRefereeLocationList.
 */
public class RefereeLocationList {
}
