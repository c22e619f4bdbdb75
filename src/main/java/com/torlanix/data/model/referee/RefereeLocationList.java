/*
 * Holds the selectable stores as a public ArrayList, each with an int location id and a name.
 */
package com.torlanix.data.model.referee;

import java.util.ArrayList;

/**
 * Reply of getAppRefereeLocationList: the stores a referee can be chosen from.
 */
public class RefereeLocationList {

    public String ReturnCode;
    public ArrayList<Location> Data;

    public static class Location {

        public int LocationId;
        public String Name;
    }
}
