/*
 * Builds the shop-introduction tabs from the shop information response. Only a response whose
 * return code matches API0001 and whose data is present is used. In that case it creates three
 * pages in order (summary, shopping notice, customer service), each given its section of the data
 * under a fixed bundle key. It then binds a pager adapter and tab bar to the fragment's views and
 * hides the progress bar.
 */
package app.common;

import android.os.Bundle;
import android.view.View;

import com.torlanix.data.model.shopintroduction.ShopInformation;
import com.torlanix.data.model.shopintroduction.ShopInformationData;

import java.util.ArrayList;

final class ShopInfoSubscriber extends BaseSubscriber {

    private ShopIntroFragment fragment;

    ShopInfoSubscriber(ShopIntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object o) {
        ShopInformation info = (ShopInformation) o;
        // Any other return code, or null data, leaves the progress bar showing and the pager
        // empty.
        if (ApiResultCode.API0001.toString().equals(info.getReturnCode())) {
            ShopInformationData data = info.getData();
            if (data != null) {
                // List order is tab order, since the adapter indexes pages by position.
                ArrayList<PageInfo> items = new ArrayList<>();

                Bundle summaryBundle = new Bundle();
                // ShopSummaryFragment reads this section back under this exact key.
                summaryBundle.putParcelable("com.torlanix.shopintroduction.shop.introduction", data.getShopIntroduceData());
                items.add(new PageInfo(
                        ShopSummaryFragment.class.getName(),
                        summaryBundle,
                        fragment.getString(R.string.shop_info_summary)
                ));

                Bundle shopBundle = new Bundle();
                // ShoppingNoticeFragment reads this section back under this exact key.
                shopBundle.putParcelable("com.torlanix.shopintroduction.shopping.introduction", data.getShopShoppingNoticeData());
                items.add(new PageInfo(
                        ShoppingNoticeFragment.class.getName(),
                        shopBundle,
                        fragment.getString(R.string.shopping_notice_title)
                ));

                Bundle customerBundle = new Bundle();
                customerBundle.putParcelable("com.torlanix.shopintroduction.customer",
                        data.getShopCustomerServiceData());
                items.add(new PageInfo(
                        CustomerServiceFragment.class.getName(),
                        customerBundle,
                        fragment.getString(R.string.customer_service_title)
                ));

                ShopIntroPagerAdapter adapter = new ShopIntroPagerAdapter(
                        fragment.getActivity(),
                        fragment.getChildFragmentManager(),
                        items
                );
                // The adapter is set before the tab bar is linked to the pager, so the tab bar is
                // linked to a pager that already has its pages.
                fragment.viewPager.setAdapter(adapter);
                fragment.tabLayout.setViewPager(fragment.viewPager);
                fragment.progressBar.setVisibility(View.GONE);
            }
        }
    }

}
