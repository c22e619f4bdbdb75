package com.torlanix.data.model.infomodule.articlelist;

/**
 * Reply of getArticleList.
 */
public class ArticleModule {
}
