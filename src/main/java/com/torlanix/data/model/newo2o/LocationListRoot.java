/*
 * Holds the whole store list; each store has a name, address, phone and city, the city both as an
 * id and as a name.
 */
package com.torlanix.data.model.newo2o;

import java.util.List;

/**
 * Reply of getLocationList.
 */
public class LocationListRoot {

    private List<Location> Data;

    public List<Location> getData() {
        return Data;
    }

    /**
     * Also used by LocationListByCityRoot, so a change here affects both replies.
     */
    public static class Location {

        private String Name;
        private String Address;
        private String Tel;
        private int CityId;
        private String City;

        public String getName() {
            return Name;
        }

        public String getAddress() {
            return Address;
        }

        public String getTel() {
            return Tel;
        }

        public int getCityId() {
            return CityId;
        }

        public String getCity() {
            return City;
        }
    }
}
