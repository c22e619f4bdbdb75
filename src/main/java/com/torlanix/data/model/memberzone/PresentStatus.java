package com.torlanix.data.model.memberzone;

/**
 * Reply of the open-card and birthday present status calls.
 */
public class PresentStatus {
}
