/*
 * Inflates one menu row per call into a parent layout. It fills the icon, title and badge from a
 * MenuEntry and routes the tap to a Runnable through ClickableItem.
 */
package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Rows of MenuEntry items (icon, title and badge) that run an action when tapped.
 */
final class MenuEntries {

    private MenuEntries() {
    }

    static View add(ViewGroup parent, MenuEntry item, Runnable action) {
        // Inflating with attachToRoot false gives the row the parent's layout params without
        // adding it; the explicit addView below adds it.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_entry, parent, false);
        ((ImageView) row.findViewById(R.id.menu_entry_icon)).setImageResource(item.getIconResId());
        ((TextView) row.findViewById(R.id.menu_entry_title)).setText(item.getTitle());
        ImageView badge = (ImageView) row.findViewById(R.id.menu_entry_badge);
        // A badge id of 0 means no badge, so the view is removed from the layout instead of
        // showing an empty image.
        if (item.getBadgeResId() != 0) {
            badge.setImageResource(item.getBadgeResId());
        } else {
            badge.setVisibility(View.GONE);
        }
        new ClickableItem(row, action);
        parent.addView(row);
        // The row is returned already attached, so callers can keep or adjust it.
        return row;
    }
}
