/*
 * Inflates the customer service layout, fills three text views from a ShopCustomerServiceData
 * parcelable in the arguments, and wires up the message and website buttons. With no arguments or
 * no parcelable, the three text views keep the layout's text.
 */
package app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.shopintroduction.ShopCustomerServiceData;

/**
 * The customer service tab of the shop introduction: phone, email and service hours from the
 * arguments; leave the service a message (members only), or visit the shop's website.
 */
public class CustomerServiceFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customer_service_fragment, container, false);
        // Missing arguments are treated like a missing parcelable: data ends up null.
        ShopCustomerServiceData data = getArguments() == null ? null
                : (ShopCustomerServiceData) getArguments().getParcelable("com.torlanix.shopintroduction.customer");
        if (data != null) {
            ((TextView) view.findViewById(R.id.customer_service_phone)).setText(
                    getString(R.string.customer_service_phone, data.getCustomerServicePhone()));
            ((TextView) view.findViewById(R.id.customer_service_email)).setText(
                    getString(R.string.customer_service_email, data.getCustomerServiceEmail()));
            ((TextView) view.findViewById(R.id.customer_service_hours)).setText(
                    getString(R.string.customer_service_hours, data.getCustomerServiceHours()));
        }
        // The message button's listener is given this fragment.
        view.findViewById(R.id.customer_service_message).setOnClickListener(new LoginClickListener(this));
        // The website address is built each time the view is created, from the current secondary
        // domain with an https scheme.
        view.findViewById(R.id.customer_service_website).setOnClickListener(
                new OpenUrlClickListener(this, "https://" + ApiInitializer.getSecondaryDomain()));
        return view;
    }
}
