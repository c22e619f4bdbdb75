package com.torlanix.data.model.locationwizard;

/**
 * Reply of addLocationMemberRequest.
 */
public class LocationWizardBeaconInfoRoot {
}
