package com.torlanix.data.model.newo2o;

/**
 * Reply of getLocationList.
 */
public class LocationListRoot {
}
