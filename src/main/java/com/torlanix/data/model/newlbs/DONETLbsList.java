package com.torlanix.data.model.newlbs;

/**
 * Reply of getLbsList.
 */
public class DONETLbsList {
}
