package com.torlanix.data.model.trace;

/**
 * Reply of getDataList.
 */
public class TraceSalePageList {
}
