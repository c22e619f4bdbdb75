/*
 * Holds one page of the module's articles, each with only a title.
 */
package com.torlanix.data.model.infomodule.articlelist;

import java.util.List;

/**
 * Reply of getArticleList: one page of the articles of an info module.
 */
public class ArticleModule {

    public List<Article> Data;

    public static class Article {

        public String Title;
    }
}
