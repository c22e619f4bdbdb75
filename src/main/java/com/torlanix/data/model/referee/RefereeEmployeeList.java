package com.torlanix.data.model.referee;

/**
 * Reply of getLocationEmployeeList.
 */
public class RefereeEmployeeList {
}
