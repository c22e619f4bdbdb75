package com.torlanix.data.model.layout;

/**
 * One element of the getShopAllHomeLayoutTemplate reply.
 */
public class LayoutTemplateCodeAndData {
}
