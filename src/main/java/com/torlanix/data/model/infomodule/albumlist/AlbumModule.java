/*
 * Holds one page of the module's albums, each with only a title.
 */
package com.torlanix.data.model.infomodule.albumlist;

import java.util.List;

/**
 * Reply of getAlbumList: one page of the albums of an info module.
 */
public class AlbumModule {

    public List<Album> Data;

    public static class Album {

        public String Title;
    }
}
