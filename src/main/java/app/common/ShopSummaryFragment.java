/*
 * First shop-introduction tab. It reads the shop introduction from its arguments, renders the HTML
 * summary in a WebView with zoom and JavaScript off, and fills the name, phone and address labels
 * from string templates. A single confirmed tap on the WebView opens the full summary in
 * WebContentActivity. SummaryTouchListener feeds touches to the gesture detector that onCreateView
 * builds.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.torlanix.data.model.shopintroduction.ShopIntroduceData;

public class ShopSummaryFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shop_summary, container, false);
        WebView webView = (WebView) rootView.findViewById(R.id.shop_summary_web_view);
        TextView shopName = (TextView) rootView.findViewById(R.id.shop_info_shop_name);
        TextView shopPhone = (TextView) rootView.findViewById(R.id.shop_info_shop_phone);
        TextView shopAddress = (TextView) rootView.findViewById(R.id.shop_info_shop_address);

        // Arguments must be present, because getArguments returning null would throw here.
        // ShopIntroPagerAdapter always passes a bundle.
        Bundle data = getArguments();
        ShopIntroduceData shopInfo = data.getParcelable("com.torlanix.shopintroduction.shop.introduction");
        // Without data the WebView stays blank, the labels keep their layout text, and no touch
        // listener is installed.
        if (shopInfo != null) {
            // Built before the touch listener below, which reads this field on every touch.
            gestureDetector = new GestureDetector(
                    getActivity(),
                    new SummaryTapListener(getActivity(), shopInfo.getShopSummary())
            );

            //Disable Zoom In Out Function
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setBuiltInZoomControls(false);
            // The summary is rendered as static HTML with JavaScript turned off.
            webView.getSettings().setJavaScriptEnabled(false);
            // A null base URL loads the HTML string directly as text/html in UTF-8.
            webView.loadDataWithBaseURL(null, shopInfo.getShopSummary(), "text/html", "UTF-8", null);
            // The listener returns false, so the WebView still gets every touch after the detector
            // sees it.
            webView.setOnTouchListener(new SummaryTouchListener(this));
            WebViewHelper.setup(webView);

            String name = getString(
                    R.string.shop_info_shop_name,
                    shopInfo.getSupplierName()
            );
            String phone = getString(
                    R.string.shop_info_shop_phone,
                    shopInfo.getSupplierCompanyPhone()
            );
            // The address template receives three values in order: city, district, then street
            // address.
            String address = getString(
                    R.string.shop_info_shop_address,
                    shopInfo.getSupplierCompanyCity(),
                    shopInfo.getSupplierCompanyDistrict(),
                    shopInfo.getSupplierCompanyAddress()
            );
            shopName.setText(name);
            shopPhone.setText(phone);
            shopAddress.setText(address);
        }

        return rootView;
    }

    /**
     * Assigned only when shop data exists, which is also the only case where SummaryTouchListener
     * is attached.
     */
    GestureDetector gestureDetector;

    /**
     * Opens the raw summary HTML in a separate activity on a single tap that is not part of a
     * double tap.
     */
    static final class SummaryTapListener extends GestureDetector.SimpleOnGestureListener {

        private String mContent;
        private Context mContext;

        public SummaryTapListener(FragmentActivity context, String content) {
            mContent = content;
            mContext = context;
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {
            // Returning false for empty or null content leaves the tap unconsumed and starts
            // nothing.
            if (StringUtils.isEmpty(mContent)) {
                return false;
            } else {
                Intent intent = new Intent(mContext, WebContentActivity.class);
                Bundle bundle = new Bundle();
                // The HTML is passed as an extra under a fixed key that the target activity reads.
                bundle.putString("com.torlanix.product.productplus.webviewContent", mContent);
                intent.putExtras(bundle);
                // The context is the hosting activity, so the activity can be started without a
                // new-task flag.
                mContext.startActivity(intent);
                return true;
            }
        }
    }

}
