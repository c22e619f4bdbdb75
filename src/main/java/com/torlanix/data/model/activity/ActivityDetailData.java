package com.torlanix.data.model.activity;

/**
 * Detail data of one activity, as shared.
 */
public class ActivityDetailData {
}
