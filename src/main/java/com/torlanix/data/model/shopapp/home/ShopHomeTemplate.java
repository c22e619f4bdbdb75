package com.torlanix.data.model.shopapp.home;

/**
 * The shop home-page template bundled as raw/shop_template.
 */
public class ShopHomeTemplate {
}
