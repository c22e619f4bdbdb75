/*
 * Shopping-notice tab that fills the payment, shipping and change-and-return text views from the
 * notice data in its arguments.
 */
package app.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.shopintroduction.ShopShoppingNoticeData;

public class ShoppingNoticeFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shopping_notice, container, false);

        TextView payInfo = (TextView) rootView.findViewById(R.id.shopping_notice_pay_info);
        TextView shipInfo = (TextView) rootView.findViewById(R.id.shopping_notice_ship_info);
        TextView changeReturn = (TextView) rootView.findViewById(R.id.shopping_notice_change_return);

        // Arguments must be present, because a null bundle would throw on the next line.
        // ShopIntroPagerAdapter always supplies one.
        Bundle data = getArguments();
        // Same key that ShopInfoSubscriber uses when it stores this data.
        ShopShoppingNoticeData shopInfo = data.getParcelable("com.torlanix.shopintroduction.shopping.introduction");
        // With no data, the three views keep whatever text the layout defines.
        if (shopInfo != null) {
            payInfo.setText(shopInfo.getPaymentContent());
            shipInfo.setText(shopInfo.getShippingContent());
            changeReturn.setText(shopInfo.getChangeReturnContent());
        }

        return rootView;
    }

}
