/*
 * A plain holder of one public field, which starts null.
 */
package app.common;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplate;

/**
 * Holds the home-page template bundled with the app.
 */
public class HomeTemplateHolder {
    public ShopHomeTemplate shopHomeTemplate;
}
