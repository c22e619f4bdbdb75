/*
 * Holds one layout template: a title plus either a sale page to open or, when SalePageId is 0, a
 * URL.
 */
package com.torlanix.data.model.layout;

/**
 * One element of the getLayoutTemplateData reply.
 */
public class LayoutTemplateData {

    public String Title;
    /** The sale page the template opens; 0 for none. */
    public int SalePageId;
    /** The page the template opens when it has no sale page. */
    public String Url;
}
