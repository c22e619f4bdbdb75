package com.torlanix.data.model.newo2o;

/**
 * Reply of the location-list-by-city, -area and oversea calls.
 */
public class LocationListByCityRoot {
}
