package com.torlanix.data.model.fanpage;

/**
 * Reply of getFBData.
 */
public class FBContainer {
}
