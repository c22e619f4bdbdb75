/*
 * Supplies an action-bar view for the shopping cart: a tinted button plus a badge showing the
 * stored cart count, with taps on the whole view, the button or the badge all opening the cart.
 * The constructor creates the preferences wrapper that onCreateActionView later reads, so the
 * count is fetched each time the view is built. The badge's layered background is recoloured in
 * code before it is attached, and the badge is hidden entirely when the count is not positive.
 */
package com.torlanix;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.view.ActionProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.torlanix.R;

import app.common.BadgeTextView;
import app.common.ButtonTintHelper;
import app.common.CartCountStore;
import app.common.ShoppingCartNavigator;

public class ShoppingCartActionProvider extends ActionProvider implements View.OnClickListener {
    /**
     * Created in the constructor so it is ready before onCreateActionView reads the saved count
     * from its preferences.
     */
    public CartCountStore.CartCountPrefs cartStore;
    public BadgeTextView cartBadgeView;

    private final Context context;

    public ShoppingCartActionProvider(Context context) {
        super(context);
        this.context = context;
        cartStore = new CartCountStore.CartCountPrefs(context);
    }

    @Override
    public View onCreateActionView() {
        View actionView = LayoutInflater.from(context).inflate(R.layout.shoppingcart_actionbar, null);

        ImageButton button = (ImageButton) actionView.findViewById(R.id.button);
        //change button state color
        ButtonTintHelper.tint(button, -1, -1);

        cartBadgeView = (BadgeTextView) actionView.findViewById(R.id.product_count);
        cartBadgeView.setTextColor(Color.WHITE);

        // The same listener goes on three views so a tap anywhere on the action view, including
        // the child views that would otherwise consume the touch, leads to the cart.
        actionView.setOnClickListener(this);
        button.setOnClickListener(this);
        cartBadgeView.setOnClickListener(this);

        LayerDrawable badgeBg = (LayerDrawable) getContext().getResources().getDrawable(R.drawable.sc_bg_layer_red);
        // Set fill color of background drawable (white)
        GradientDrawable solidWhite = (GradientDrawable) badgeBg.findDrawableByLayerId(R.id.shapeSolidWhite);
        solidWhite.setColor(Color.WHITE);

        GradientDrawable solidRing = (GradientDrawable) badgeBg.findDrawableByLayerId(R.id.shapeSolidRingColor);
        solidRing.setColor(-55472);

        cartBadgeView.setBackgroundDrawable(badgeBg);

        int cartCount;
        // A missing key is treated as an empty cart, which hides the badge below.
        if (cartStore.preferences.contains(CartCountStore.CartCountPrefs.countKey)) {
            cartCount = cartStore.preferences.getInt(CartCountStore.CartCountPrefs.countKey, 0);
        } else {
            cartCount = 0;
        }
        if (cartBadgeView != null) {
            // A stored count of 3 makes the badge visible with text "3"; a count of 0 or below
            // hides it with GONE so it takes no space.
            if (cartCount > 0) {
                cartBadgeView.setVisibility(View.VISIBLE);
                cartBadgeView.setText("" + cartCount);
            } else {
                cartBadgeView.setVisibility(View.GONE);
            }
        }

        return actionView;
    }

    @Override
    public void onClick(View v) {
        ShoppingCartNavigator.openCart(context);
    }
}
