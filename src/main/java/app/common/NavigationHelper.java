package app.common;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.layout.LayoutTemplateData;

/**
 * Opens what a home template, an info module or the shop list points to. A template opens its
 * sale page or its URL, an info module its items; the shop list screen does not exist yet, so it
 * opens ContentRedirectActivity with a title and the ids.
 */
public final class NavigationHelper {

    private NavigationHelper() {
    }

    /**
     * Opens the template's sale page, else its URL (through FanPageResolver, as it may lead to the
     * shop's fan page); a template with neither does nothing.
     */
    public static void openLayoutTemplate(FragmentActivity activity, int shopId, LayoutTemplateData data) {
        if (data.SalePageId > 0) {
            ActivityLauncher launcher = ActivityLauncher.from(SalePageActivity.class);
            launcher.extras = SalePageActivity.createBundle(data.SalePageId, -1, SalePageSource.Shop, null);
            launcher.start(activity);
        } else if (data.Url != null && !data.Url.isEmpty()) {
            new FanPageResolver(activity).resolve(data.Url);
        }
    }

    public static FragmentLauncher createInfoModuleNavigation(String typeDesc, int moduleId, String title) {
        FragmentLauncher launcher = FragmentLauncher.of(InfoModuleListFragment.class);
        launcher.arguments = InfoModuleListFragment.createArguments(typeDesc, moduleId, title);
        return launcher;
    }

    public static void openShopTypeList(FragmentActivity activity, int shopId, int type) {
        new Navigation(activity.getString(R.string.navigation_shop_list_title),
                R.string.navigation_shop_list_text, shopId, type).navigate(activity);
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
