/*
 * Binds a ranking entry. After the base bind, the item's content value is cast to SaleRankingData,
 * and its title and price go into two text views.
 */
package app.common;

import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.ranking.SaleRankingData;

/**
 * A hot-sale ranking row (1010): the sale page's title and price.
 */
public class RankingHolder extends SectionViewHolder {

    private final TextView titleView;
    private final TextView priceView;

    public RankingHolder(View view, OnSectionItemClickListener listener) {
        super(view, listener);
        // Both ids must exist in the row layout; otherwise findViewById returns null and bind
        // throws.
        titleView = (TextView) view.findViewById(R.id.home_ranking_title);
        priceView = (TextView) view.findViewById(R.id.home_ranking_price);
    }

    @Override
    public void bind(SectionItem item) {
        super.bind(item);
        SaleRankingData data = (SaleRankingData) item.getContent().getValue();
        titleView.setText(data.HotSaleRanking_Title);
        // The price is formatted through the home_price string resource, with the price as its
        // only argument.
        priceView.setText(itemView.getContext().getString(R.string.home_price, data.HotSaleRanking_Price));
    }
}
