/*
 * Assigns fixed, index-based content descriptions to tabs, sidebar categories and category sale
 * pages so automation can find these views. One static flag shifts the sale-page index for every
 * later call.
 */
package app.common;

import android.view.View;

import java.util.Locale;

public final class ContentDescriptions {

    public static void setMainTabDescriptions(TabBarView view, int count) {
        for (int i = 0; i < count; i++) {
            // Locale.US keeps ASCII digits in names such as "main_tab0", whatever the device
            // locale.
            view.setContentDescription(i, String.format(Locale.US, "main_tab%d", i));
        }
    }

    public static void setSidebarCategoryDescription(View view, int position) {
        view.setContentDescription(String.format(Locale.US, "sidebar_category%d", position));
    }

    public static void setDescription(View v, String description) {
        v.setContentDescription(description);
    }

    /**
     * Shared by all callers and false until enableCategoryOffset is called.
     */
    private static boolean useCategoryOffset = false;
    public static void enableCategoryOffset(boolean enable) {
        useCategoryOffset = enable;
    }

    /**
     * Marks category sale page views for automation; the position is shifted
     * down by one when the category offset is enabled.
     */
    public static void setCategorySalepageDescription(View view, int position) {
        // With the offset on, position 3 becomes "category_salepage2".
        int relativePosition = useCategoryOffset ? (position - 1) : position;
        view.setContentDescription(String.format(Locale.US, "category_salepage%d", relativePosition));
    }
}
