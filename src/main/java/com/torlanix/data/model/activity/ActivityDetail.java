package com.torlanix.data.model.activity;

/**
 * Reply of getActivityDetail.
 */
public class ActivityDetail {
}
