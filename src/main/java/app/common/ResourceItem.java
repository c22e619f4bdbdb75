/*
 * Menu item built from a title, a description and an optional action, handed to the base menu item
 * with one fixed drawable resource.
 */
package app.common;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 需要圖片顯示的 menu item，固定使用同一個圖示，icon 參數不使用。
 */
public final class ResourceItem extends BaseMenuItem {

    public ResourceItem(@DrawableRes int icon, @NonNull String title, @NonNull String description,
                        @Nullable MenuAction action) {
        super(R.drawable.ic_navigation_arrow_forward, title, description, action);
    }
}
