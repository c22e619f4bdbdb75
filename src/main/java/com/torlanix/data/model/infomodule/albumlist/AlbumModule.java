package com.torlanix.data.model.infomodule.albumlist;

/**
 * Reply of getAlbumList.
 */
public class AlbumModule {
}
