/*
 * RecyclerView adapter that reads PromotionDetailFragment's items list directly on every call, so
 * the fragment must call a notify method after changing it. Each item's class picks its row:
 * PromotionCountdown gives a countdown, CategoryEntry a text header that opens the category
 * selector, and anything else a sale page row with a rank icon, a price and a pick button.
 */
package app.common;

import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.category.Category;

/**
 * The rows of the promotion grid: its countdown, the category header and the sale pages.
 */
final class SalePageAdapter extends RecyclerView.Adapter<SalePageAdapter.Holder> {

    private static final int COUNTDOWN = 0;
    private static final int CATEGORY = 1;
    private static final int SALE_PAGE = 2;

    private final PromotionDetailFragment fragment;

    SalePageAdapter(PromotionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return fragment.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is neither a countdown nor a category counts as a sale page and is later
        // cast to SalePageItem.
        Object item = fragment.items.get(position);
        if (item instanceof PromotionCountdown) {
            return COUNTDOWN;
        }
        return item instanceof CategoryEntry ? CATEGORY : SALE_PAGE;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == COUNTDOWN) {
            return new Holder(inflater.inflate(R.layout.item_promotion_countdown, parent, false));
        } else if (viewType == CATEGORY) {
            TextView header = new TextView(parent.getContext());
            // 12dp converted to pixels; at density 2.0 that is 24px on each side.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            header.setPadding(padding, padding, padding, padding);
            return new Holder(header);
        }
        return new Holder(inflater.inflate(R.layout.item_promotion_sale_page, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = fragment.items.get(position);
        View view = holder.itemView;
        if (item instanceof PromotionCountdown) {
            // Time left is read from the clock at bind time, so the row only updates when it is
            // rebound.
            PromotionCountdown.TimeLeft left = ((PromotionCountdown) item).timeLeft(System.currentTimeMillis());
            // CountdownViewHolder fills the digits. The label uses the days string when left.days
            // is 1 or more (for example, 2 days) and the plain countdown string otherwise.
            new CountdownViewHolder(view).bind(left);
            ((TextView) view.findViewById(R.id.promotion_countdown_label)).setText(left.days >= 1
                    ? fragment.getString(R.string.promotion_countdown_days, left.days)
                    : fragment.getString(R.string.promotion_countdown));
        } else if (item instanceof CategoryEntry) {
            Category category = ((CategoryEntry) item).getCategory();
            ((TextView) view).setText(fragment.getString(R.string.promotion_category_header, category.getName(), category.getCount()));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped view is passed to the category adapter's selector.
                    fragment.categoryAdapter.selector.show(v);
                }
            });
        } else {
            final SalePageItem salePage = (SalePageItem) item;
            ImageView rank = (ImageView) view.findViewById(R.id.promotion_sale_page_rank);
            // rank is an index into ranking_icons, so it must be below that array's length, and -1
            // hides the icon. Both branches set visibility because recycled rows keep their last
            // state.
            if (salePage.rank >= 0) {
                TypedArray icons = view.getResources().obtainTypedArray(R.array.ranking_icons);
                rank.setImageDrawable(icons.getDrawable(salePage.rank));
                icons.recycle();
                rank.setVisibility(View.VISIBLE);
            } else {
                rank.setVisibility(View.GONE);
            }
            ((TextView) view.findViewById(R.id.promotion_sale_page_title)).setText(salePage.salePage.getTitle());
            ((TextView) view.findViewById(R.id.promotion_sale_page_price))
                    .setText(fragment.getString(R.string.home_tabs_price, salePage.salePage.getPrice()));
            Button pick = (Button) view.findViewById(R.id.promotion_sale_page_pick);
            // The label shows whether the item is picked; the listener is replaced on every bind
            // so a recycled row acts on its current item.
            pick.setText(salePage.inBasket ? R.string.promotion_picked : R.string.promotion_pick);
            pick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // currentItem is set first, so it names this row by the time ClickHandler is
                    // shown.
                    fragment.currentItem = salePage;
                    new ClickHandler(fragment, salePage).show();
                }
            });
        }
    }

    /**
     * A bare holder; every view lookup happens in onBindViewHolder.
     */
    static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
