/*
 * A RecyclerView adapter over a mutable items list of SettingItem; it picks one of three layouts
 * by each item's viewType. Headers and dividers get minimal binding. Regular rows show an icon, a
 * title, an optional subtitle and an optional switch, and a tap calls the item's onClick and
 * rebinds only that row. Callers fill items and call the notify methods themselves.
 */
package app.common;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the settings rows; a tap on a row runs the row's action.
 */
public class NotifySettingsAdapter extends RecyclerView.Adapter<NotifySettingsAdapter.Holder> {

    /**
     * Package-visible and changed directly; after changing it, a notify method must be called, or
     * the list shows stale rows.
     */
    ArrayList<SettingItem> items = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than HEADER or DIVIDER gets the full row layout.
        int layout = viewType == SettingItem.HEADER ? R.layout.item_setting_header
                : viewType == SettingItem.DIVIDER ? R.layout.item_setting_divider : R.layout.item_setting_row;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final SettingItem item = items.get(position);
        // Divider layouts need not contain the holder's views, so binding stops before touching
        // them.
        if (item.viewType == SettingItem.DIVIDER) {
            return;
        }
        holder.title.setText(item.title);
        // Headers use only the title view.
        if (item.viewType == SettingItem.HEADER) {
            return;
        }
        holder.icon.setImageResource(item.iconRes);
        holder.subtitle.setText(item.subtitle);
        // A null subtitle hides the view entirely, so the row shrinks to its title line.
        holder.subtitle.setVisibility(item.subtitle == null ? View.GONE : View.VISIBLE);
        holder.toggle.setVisibility(item.switchable ? View.VISIBLE : View.GONE);
        holder.toggle.setChecked(item.checked);
        // A new listener is made on each bind; it reads the holder's position at tap time, because
        // the bound position can shift after inserts or removals.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.onClick();
                // Rebinding this position reloads checked from the item, so the switch shows
                // whatever value onClick left.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
        // Runs after the listener is attached, because setOnClickListener makes a view clickable;
        // rows without an action are then made non-clickable again.
        holder.itemView.setClickable(item.action != null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Views are looked up once; header and divider layouts may lack some of them, and those stay
     * null and are never touched by binding.
     */
    static final class Holder extends RecyclerView.ViewHolder {

        final ImageView icon;
        final TextView title;
        final TextView subtitle;
        final CompoundButton toggle;

        Holder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.setting_icon);
            title = (TextView) view.findViewById(R.id.setting_title);
            subtitle = (TextView) view.findViewById(R.id.setting_subtitle);
            toggle = (CompoundButton) view.findViewById(R.id.setting_switch);
        }
    }
}
