/*
 * bind lets the base holder bind first, then reads the content value as a SalePageShort and shows
 * its title and price.
 */
package app.common;

import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePageShort;

/**
 * A hot-sale row (1011): the sale page's image, title and price.
 */
public class HotSaleHolder extends SectionViewHolder {

    private final TextView titleView;
    private final TextView priceView;

    public HotSaleHolder(View view, OnSectionItemClickListener listener) {
        super(view, listener);
        titleView = (TextView) view.findViewById(R.id.home_hot_sale_title);
        priceView = (TextView) view.findViewById(R.id.home_hot_sale_price);
    }

    @Override
    public void bind(SectionItem item) {
        super.bind(item);
        // The cast requires SalePageShort content; any other type fails with a ClassCastException.
        SalePageShort page = (SalePageShort) item.getContent().getValue();
        titleView.setText(page.Title);
        // The price fills the placeholder of the home_price string.
        priceView.setText(itemView.getContext().getString(R.string.home_price, page.Price));
    }
}
