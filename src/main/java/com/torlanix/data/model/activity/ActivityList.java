/*
 * Holds one page of the shop's activities with id, title and start and end times as text;
 * TotalSize counts the whole list.
 */
package com.torlanix.data.model.activity;

import java.util.List;

/**
 * Reply of getActivityList: a page of the shop's activities (events).
 */
public class ActivityList {

    public String ReturnCode;
    public ListData Data;

    /**
     * E.g. a TotalSize of 45 with 20 activities on this page means more pages remain.
     */
    public static class ListData {
        public List<Activity> ActivityList;
        /** Activities of the list over all its pages. */
        public int TotalSize;
    }

    public static class Activity {
        public int ActivityId;
        public String Title;
        public String StartDateTime;
        public String EndDateTime;
    }
}
