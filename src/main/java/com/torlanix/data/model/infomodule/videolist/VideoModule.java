/*
 * Holds one page of the module's videos, each with only a title.
 */
package com.torlanix.data.model.infomodule.videolist;

import java.util.List;

/**
 * Reply of getVideoList: one page of the videos of an info module.
 */
public class VideoModule {

    public List<Video> Data;

    public static class Video {

        public String Title;
    }
}
