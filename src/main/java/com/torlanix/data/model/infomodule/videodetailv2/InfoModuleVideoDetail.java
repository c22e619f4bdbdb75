package com.torlanix.data.model.infomodule.videodetailv2;

/**
 * Reply of getVideoDetail.
 */
public class InfoModuleVideoDetail {
}
