package com.torlanix.data.model.infomodule.articledetailv2;

/**
 * Reply of getArticleDetail.
 */
public class InfoModuleArticleDetail {
}
