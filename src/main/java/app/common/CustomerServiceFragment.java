package app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The customer service tab of the shop introduction: leave the service a message (members only),
 * or visit the shop's website.
 */
public class CustomerServiceFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customer_service_fragment, container, false);
        view.findViewById(R.id.customer_service_message).setOnClickListener(new LoginClickListener(this));
        view.findViewById(R.id.customer_service_website).setOnClickListener(
                new OpenUrlClickListener(this, "https://" + ApiInitializer.getSecondaryDomain()));
        return view;
    }
}
