/*
 * Builds a sale page cell in code: an image with a placeholder, then the title and price stacked
 * in an inner vertical layout. The public constructor makes the vertical 120dp form, and bind sets
 * only the texts.
 */
package app.common;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePageShort;

/**
 * A sale page of a list: picture, title and price, stacked (the two-column cell).
 */
public class SalePageView extends LinearLayout {

    final ImageView image;
    private final TextView title;
    private final TextView price;

    public SalePageView(Context context) {
        this(context, VERTICAL, 120);
    }

    SalePageView(Context context, int orientation, int imageDp) {
        super(context);
        setOrientation(orientation);
        // 8dp of padding; at density 3.0 that is 24px.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        image = new ImageView(context);
        image.setImageResource(R.drawable.image_placeholder);
        int size = (int) (imageDp * getResources().getDisplayMetrics().density);
        // Vertical cells span the width and are size tall; horizontal cells get a square, for
        // example 120dp at density 2.0 is 240px on each side.
        addView(image, new LayoutParams(orientation == VERTICAL ? LayoutParams.MATCH_PARENT : size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        title = new TextView(context);
        price = new TextView(context);
        texts.addView(title);
        texts.addView(price);
        addView(texts);
    }

    void bind(SalePageShort salePage) {
        title.setText(salePage.Title);
        price.setText(getContext().getString(R.string.home_tabs_price, salePage.Price));
    }
}
