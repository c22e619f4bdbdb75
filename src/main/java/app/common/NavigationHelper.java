package app.common;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.layout.LayoutTemplateData;

/**
 * Opens what a home template, an info module or the shop list points to. None of those screens
 * exists yet, so each opens ContentRedirectActivity with a title and the ids.
 */
public final class NavigationHelper {

    private NavigationHelper() {
    }

    public static void openLayoutTemplate(FragmentActivity activity, int shopId, LayoutTemplateData data) {
        new Navigation(activity.getString(R.string.navigation_layout_template_title),
                R.string.navigation_layout_template_text, shopId).navigate(activity);
    }

    public static Navigation createInfoModuleNavigation(String typeDesc, int moduleId, String title) {
        return new Navigation(title, R.string.navigation_info_module_text, typeDesc, moduleId);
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
