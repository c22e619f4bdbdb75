/*
 * Exposes the reply's IsEnable flag, which is false unless the reply sets it.
 */
package com.torlanix.data.model.shopapp;

/**
 * Reply of checkAppIsEnable.
 */
public class ShopStatus {

    private boolean IsEnable;

    public boolean isEnabled() {
        return IsEnable;
    }
}
