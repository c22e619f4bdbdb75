package com.torlanix.data.model.fanpage;

/**
 * Reply of getFBToken.
 */
public class FBLogin {
}
