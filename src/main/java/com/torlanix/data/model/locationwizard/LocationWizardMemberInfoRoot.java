package com.torlanix.data.model.locationwizard;

/**
 * Reply of getMemberInfo.
 */
public class LocationWizardMemberInfoRoot {
}
