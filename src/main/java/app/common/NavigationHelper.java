package app.common;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.layout.LayoutTemplateData;

/**
 * Opens what a home template, an info module or the shop list points to. A template opens its
 * sale page or its URL, the shop list its store list; the info module screen does not exist yet,
 * so that opens ContentRedirectActivity with a title and the ids.
 */
public final class NavigationHelper {

    private NavigationHelper() {
    }

    /**
     * Opens the template's sale page, else its URL; a template with neither does nothing.
     */
    public static void openLayoutTemplate(FragmentActivity activity, int shopId, LayoutTemplateData data) {
        if (data.SalePageId > 0) {
            ActivityLauncher launcher = ActivityLauncher.from(SalePageActivity.class);
            launcher.extras = SalePageActivity.createBundle(data.SalePageId, -1, SalePageSource.Shop, null);
            launcher.start(activity);
        } else if (data.Url != null && !data.Url.isEmpty()) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.Url)));
        }
    }

    public static Navigation createInfoModuleNavigation(String typeDesc, int moduleId, String title) {
        return new Navigation(title, R.string.navigation_info_module_text, typeDesc, moduleId);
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

    /**
     * Opens ContentRedirectActivity with the title and the text formatted from textRes.
     */
    public static final class Navigation {
        private final String title;
        private final int textRes;
        private final Object[] textArgs;

        Navigation(String title, int textRes, Object... textArgs) {
            this.title = title;
            this.textRes = textRes;
            this.textArgs = textArgs;
        }

        public void navigate(FragmentActivity activity) {
            activity.startActivity(new Intent(ContentRedirectActivity.ACTION)
                    .setPackage(activity.getPackageName())
                    .putExtra(ContentRedirectActivity.EXTRA_TITLE, title)
                    .putExtra(ContentRedirectActivity.EXTRA_TEXT, activity.getString(textRes, textArgs)));
        }
    }
}
