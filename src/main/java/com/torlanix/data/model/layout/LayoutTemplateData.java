package com.torlanix.data.model.layout;

/**
 * One element of the getLayoutTemplateData reply.
 */
public class LayoutTemplateData {
}
