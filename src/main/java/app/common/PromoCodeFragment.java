/*
 * Must sit inside a ShoppingCartBase parent, whose cartData is read through cart(). proceed
 * serialises that cart's Data with the shared Gson and sends it, with the trimmed code, to
 * calculateShoppingCart. It then parses the JSON reply into a ShoppingCartV4 to fill the result
 * line. pending marks a tap that came before the cart; onCartLoaded clears the mark, closes the
 * loading prompt and runs proceed.
 */
package app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * The voucher code of the cart screen: the cart's calculation with the code tells what it takes
 * off. A tap before the cart is loaded waits behind the prompt and goes on once the cart comes.
 */
public class PromoCodeFragment extends BaseFragment {

    EditText code;
    TextView result;
    private boolean pending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promo_code, container, false);
        code = (EditText) view.findViewById(R.id.promo_code);
        result = (TextView) view.findViewById(R.id.promo_code_result);
        view.findViewById(R.id.promo_code_apply).setOnClickListener(new ShowPromptClickListener(this));
        return view;
    }

    private ShoppingCartBase cart() {
        // A parent of another type throws ClassCastException here.
        return (ShoppingCartBase) getParentFragment();
    }

    boolean isReady() {
        // Stays false until the parent has loaded its cart, and proceed needs cartData and its
        // Data.
        return cart().cartData != null;
    }

    void setPending(boolean pending) {
        this.pending = pending;
    }

    /** The cart screen has loaded its cart: a tap that waited for it goes on. */
    void onCartLoaded() {
        // Only a waiting tap goes on, so a cart load with no pending tap does nothing here. The
        // flag is cleared first, so one tap leads to one request.
        if (pending) {
            setPending(false);
            LoadingManager.getInstance().delegate.dismissLoading();
            proceed();
        }
    }

    void proceed() {
        addSubscription(TorlaNixApiClient.calculateShoppingCart(ApiInitializer.gson.toJson(cart().cartData.Data),
                code.getText().toString().trim()).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onNext(String json) {
                ShoppingCartV4 calculated = ApiInitializer.gson.fromJson(json, ShoppingCartV4.class);
                // A positive VoucherDiscount fills both slots of the discount string; for example,
                // a discount of 50 and a PayPrice of 950 show both numbers. Zero or less shows the
                // reply's Message instead.
                result.setText(calculated.Data.VoucherDiscount > 0 ? getString(R.string.promo_code_discount,
                        calculated.Data.VoucherDiscount, calculated.Data.PayPrice) : calculated.Message);
            }
        }));
    }
}
