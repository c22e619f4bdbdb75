package com.torlanix.data.model.activity;

/**
 * Reply of getActivityList.
 */
public class ActivityList {
}
