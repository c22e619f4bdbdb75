package com.torlanix.data.model.memberzone;

/**
 * Reply of getShippingStatusForUser.
 */
public class ShippingStatus {
}
