package com.torlanix.data.model.infomodule.albumdetailv2;

/**
 * Reply of getAlbumDetail.
 */
public class InfoModuleAlbumDetail {
}
