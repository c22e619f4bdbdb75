/*
 * Static entry points that turn home-screen data into navigation. openLayoutTemplate launches an
 * activity or hands a URL to FanPageResolver. The info-module method only builds a
 * FragmentLauncher for the caller to start, while openShopTypeList builds one and starts it at
 * once.
 */
package app.common;

import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.layout.LayoutTemplateData;

/**
 * Opens what a home template, an info module or the shop list points to. A template opens its
 * sale page or its URL, an info module its items, the shop list its stores by city.
 */
public final class NavigationHelper {

    private NavigationHelper() {
    }

    /**
     * Opens the template's sale page, else its URL (through FanPageResolver, as it may lead to the
     * shop's fan page); a template with neither does nothing.
     */
    public static void openLayoutTemplate(FragmentActivity activity, int shopId, LayoutTemplateData data) {
        // The sale page wins over the URL: a template with SalePageId 12 and a URL opens sale page
        // 12 and ignores the URL.
        if (data.SalePageId > 0) {
            ActivityLauncher launcher = ActivityLauncher.from(SalePageActivity.class);
            // The source is fixed to Shop for every template, and the remaining arguments are
            // passed as constants.
            launcher.extras = SalePageActivity.createBundle(data.SalePageId, -1, SalePageSource.Shop, null);
            launcher.start(activity);
        } else if (data.Url != null && !data.Url.isEmpty()) {
            // A fresh FanPageResolver is made for each call; a null or empty URL skips this, so no
            // resolver is built.
            new FanPageResolver(activity).resolve(data.Url);
        }
    }

    /**
     * Unlike the other methods, this one starts nothing; the caller receives the launcher with its
     * arguments set and decides when to start it.
     */
    public static FragmentLauncher createInfoModuleNavigation(String typeDesc, int moduleId, String title) {
        FragmentLauncher launcher = FragmentLauncher.of(InfoModuleListFragment.class);
        launcher.arguments = InfoModuleListFragment.createArguments(typeDesc, moduleId, title);
        return launcher;
    }

    /**
     * Opens the store list of shop shopId, its stores by city; type is SHOP_TYPE_LIST, the only
     * list there is.
     */
    public static void openShopTypeList(FragmentActivity activity, int shopId, int type) {
        FragmentLauncher launcher = FragmentLauncher.of(ShopTypeListFragment.class);
        launcher.arguments = ShopTypeListFragment.newArguments(shopId);
        launcher.start(activity);
    }
}
