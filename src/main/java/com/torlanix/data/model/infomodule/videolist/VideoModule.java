package com.torlanix.data.model.infomodule.videolist;

/**
 * Reply of getVideoList.
 */
public class VideoModule {
}
