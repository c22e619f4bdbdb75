/*
 * Holds one page of stores for a city, area or oversea list. The stores reuse
 * LocationListRoot.Location.
 */
package com.torlanix.data.model.newo2o;

import java.util.List;

/**
 * Reply of the location-list-by-city, -area and oversea calls.
 */
public class LocationListByCityRoot {

    private Data Data;

    public Data getData() {
        return Data;
    }

    public static class Data {

        /** One page of the stores. */
        private List<LocationListRoot.Location> LocationList;

        public List<LocationListRoot.Location> getLocationList() {
            return LocationList;
        }
    }
}
