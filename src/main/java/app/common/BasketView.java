/*
 * Keeps the user's picks as a JsonArray of SalePageId, SaleProductSKUId and Qty objects. After
 * every change it sends the whole array, with the promotion id, to be priced. Each reply replaces
 * basketState.content and redraws the summary and one row per priced line. Only after that does it
 * tell the listener which sale pages were removed, so the grid is updated against the new basket.
 * The add button sends the priced content to ShoppingCartManager, passing this view as the
 * callback, and all requests share one CompositeSubscription.
 */
package app.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlanix.data.model.promotion.basket.Basket;
import com.torlanix.data.model.promotion.basket.item.BasicBasketItem;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * The promotion basket under the grid: the picked SKUs (a tap takes one out), their total and
 * the promotion's discount as the server prices them, and the button that puts them in the cart.
 */
public class BasketView extends LinearLayout implements AddToCartCallback {

    BasketState basketState = new BasketState();
    private BasketItemClickListener itemClickListener;
    /**
     * The request's SalePageList; calculate always sends the full array, never only the change.
     */
    private final JsonArray picks = new JsonArray();
    /**
     * Taken from the last addItem call; every pricing request uses it.
     */
    private int promotionId;
    private final TextView summary;
    private final LinearLayout lines;
    private final Button addButton;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public BasketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF5F5F5);
        summary = new TextView(context);
        summary.setText(R.string.basket_empty);
        lines = new LinearLayout(context);
        lines.setOrientation(VERTICAL);
        addButton = new Button(context);
        addButton.setText(R.string.basket_add_to_cart);
        addButton.setVisibility(GONE);
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addToCart();
            }
        });
        addView(summary);
        addView(lines);
        addView(addButton);
    }

    public void setOnBasketItemClickListener(BasketItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Adding the same SKU twice appends a second pick object rather than raising Qty on the first.
     */
    public void addItem(SalePageItem item, int promotionId, int skuId, int qty, String skuPropertyName) {
        this.promotionId = promotionId;
        JsonObject pick = new JsonObject();
        pick.addProperty("SalePageId", item.salePage.getSalePageId());
        pick.addProperty("SaleProductSKUId", skuId);
        pick.addProperty("Qty", qty);
        picks.add(pick);
        calculate(new ArrayList<Long>());
    }

    /** Has the server price the picks; then tells the listener which sale pages were taken out. */
    private void calculate(final List<Long> removedSalePageIds) {
        // For example, PromotionId 7 with two picks is sent as
        // {"PromotionId":7,"SalePageList":[{...},{...}]}.
        JsonObject table = new JsonObject();
        table.addProperty("PromotionId", promotionId);
        table.add("SalePageList", picks);
        subscriptions.add(TorlaNixApiClient.getBasketListAfterCalculate(table.toString(), "")
                .subscribe(new BaseSubscriber<Basket>() {
                    @Override
                    public void onNext(Basket basket) {
                        // Stored before drawing, so addToCart sends exactly the content the
                        // summary shows.
                        basketState.content = basket.Data;
                        show(basket.Data);
                        for (long salePageId : removedSalePageIds) {
                            itemClickListener.onItemRemoved(salePageId);
                        }
                    }
                }));
    }

    private void show(Basket.BasketData data) {
        summary.setText(data.SalePageList.isEmpty() ? getContext().getString(R.string.basket_empty)
                : getContext().getString(R.string.basket_summary, data.TotalQty, data.TotalPrice, data.DiscountPrice));
        lines.removeAllViews();
        for (int i = 0; i < data.SalePageList.size(); i++) {
            final Basket.Line line = data.SalePageList.get(i);
            // A final copy for the listener: a tap removes the pick at this position of picks and
            // reports this line's SalePageId.
            final int index = i;
            TextView row = new TextView(getContext());
            row.setText(getContext().getString(R.string.basket_line, line.Title, line.PropertyName));
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    picks.remove(index);
                    List<Long> removed = new ArrayList<>();
                    removed.add(line.SalePageId);
                    calculate(removed);
                }
            });
            lines.addView(row);
        }
        addButton.setVisibility(data.SalePageList.isEmpty() ? GONE : VISIBLE);
    }

    private void addToCart() {
        // Serializes the untyped content to JSON and parses it back as a BasicBasketItem, whose
        // sale page list the cart call takes.
        BasicBasketItem basket = ApiInitializer.gson.fromJson(ApiInitializer.gson.toJson(basketState.content), BasicBasketItem.class);
        subscriptions.add(new ShoppingCartManager().addToCart(basket.getSalePageList(), this));
    }

    /** The basket went to the cart: it is emptied and every picked sale page unmarked. */
    @Override
    public void onResult(int count) {
        // A count of zero shows basket_added; any other count is formatted into basket_sold_out.
        Toast.makeText(getContext(), count == 0 ? getContext().getString(R.string.basket_added)
                : getContext().getString(R.string.basket_sold_out, count), Toast.LENGTH_LONG).show();
        List<Long> removed = new ArrayList<>();
        // Drains picks from the front and collects each SalePageId, so the reprice that follows
        // can unmark every one. With three picks, the list gets three ids and picks ends empty.
        while (picks.size() > 0) {
            removed.add(picks.remove(0).getAsJsonObject().get("SalePageId").getAsLong());
        }
        calculate(removed);
        // Also has ShoppingCartManager refresh the cart count.
        subscriptions.add(new ShoppingCartManager().refreshCount(getContext(), null));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unsubscribes pending requests so that no reply touches these views after they leave the
        // window. clear keeps the CompositeSubscription usable if the view is attached again.
        subscriptions.clear();
        super.onDetachedFromWindow();
    }
}
