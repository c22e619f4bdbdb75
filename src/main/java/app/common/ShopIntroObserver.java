/*
 * Handles the shop introduction result requested in HomeFragment.onResume. When the result carries
 * its entity, it rebuilds the pager adapter's tab list from the configured page-title keys, adding
 * one page fragment per recognized key. It then binds the tab strip to the pager, stores the shop
 * name and the online CRM code in two preference files, and dispatches an event on the app event
 * bus. It reads the fragment's package-private fields, so those views and the fragment's activity
 * must still be set when a result arrives.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torlanix.data.model.shopinfo.ShopIntroduction;

final class ShopIntroObserver extends BaseSubscriber {

    private HomeFragment fragment;

    ShopIntroObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object result) {
        // A result of another type throws ClassCastException here. A null result returns before
        // any view or preference is touched.
        ShopIntroduction shopIntroduction = (ShopIntroduction) result;
        if (shopIntroduction == null) {
            return;
        }

        HomeTabs homeTabs = this.fragment.tabsHolder;
        // Without the entity the existing tabs are kept, but the tab strip is still bound and the
        // preference editor still committed below.
        if (shopIntroduction.ShopIntroduceEntity_2 != null) {

            TabPagerAdapter pagerAdapter = homeTabs
                    .pagerAdapter;
            // Both lists are cleared together, so titles.get(i) keeps naming fragments.get(i), and
            // a repeated result replaces the tabs instead of appending to them.
            pagerAdapter.titles.clear();
            pagerAdapter.fragments.clear();

            // Tab order follows the iteration order of the pageTitles key set, and keys matching
            // no case add nothing. For example, the keys Home, Unknown, Category give two tabs,
            // with Home at 0 and Category at 1.
            for (String key : AppConfig.pageTitles.keySet()) {
                if (key.equals(HomeTabs.Tab.Home.name())) {
                    ShopHomeFragment fragment = ShopHomeFragment
                            .newInstance(shopIntroduction);
                    pagerAdapter.titles
                            .add(key);
                    pagerAdapter.fragments
                            .add(fragment);
                } else if (key.equals(HomeTabs.Tab.SalePageList.name())) {
                    // The coupon page is scoped to the entity's CategoryId with the Shop content
                    // type.
                    CouponFragmentHost fragment = CouponFragmentHost
                            .newInstance(shopIntroduction.ShopIntroduceEntity_2.CategoryId, ContentType.Shop);
                    pagerAdapter.titles
                            .add(key);
                    pagerAdapter.fragments
                            .add(fragment);
                } else if (key.equals(HomeTabs.Tab.HotSaleRanking.name())) {
                    HotSaleRankingFragment fragment = new HotSaleRankingFragment();
                    pagerAdapter.titles
                            .add(key);
                    pagerAdapter.fragments
                            .add(fragment);
                } else if (key.equals(HomeTabs.Tab.InfoModule.name())) {
                    InfoModuleFragment fragment = new InfoModuleFragment();
                    pagerAdapter.titles
                            .add(key);
                    pagerAdapter.fragments
                            .add(fragment);
                } else if (key.equals(HomeTabs.Tab.Category.name())) {
                    CategoryFragment fragment = CategoryFragment.newInstance(false);
                    pagerAdapter.titles
                            .add(key);
                    pagerAdapter.fragments
                            .add(fragment);
                } else if (key.equals(HomeTabs.Tab.Location.name())) {
                    // The location page receives the whole introduction as a parcelable argument
                    // keyed by the ShopIntroduction class name, and is created through
                    // Fragment.instantiate with the application instance as context.
                    Bundle args = new Bundle();
                    args.putParcelable(ShopIntroduction.class.getName(),
                            shopIntroduction);
                    Fragment fragment = Fragment.instantiate(
                            ShopApplication.getInstance(),
                            ShopLocationFragment.class.getName(), args);
                    pagerAdapter.titles
                            .add(key);
                    pagerAdapter.fragments
                            .add(fragment);
                } else if (key.equals(HomeTabs.Tab.PromotionList.name())) {
                    PromotionListFragment fragment = new PromotionListFragment();
                    pagerAdapter.titles
                            .add(key);
                    pagerAdapter.fragments
                            .add(fragment);
                }
            }
            // Tells the pager that the page list changed, since getCount now returns the new
            // fragments size.
            homeTabs.pagerAdapter
                    .notifyDataSetChanged();
        }
        // Content descriptions are set for as many tabs as the adapter now holds, which can be
        // zero.
        ContentDescriptions.setMainTabDescriptions(
                this.fragment.tabStrip,
                this.fragment.tabsHolder.pagerAdapter
                        .getCount());
        // Runs after the adapter has been refilled and notified, so the pager bound here already
        // reports the new page count.
        this.fragment.tabStrip.setViewPager(this.fragment.viewPager);

        ShopInfoPrefs pref = new ShopInfoPrefs(
                this.fragment.getActivity());
        if (shopIntroduction.ShopIntroduceEntity_2 != null) {
            pref.prefs.edit().putString("com.torlanix.shopinfo.key",
                    shopIntroduction.ShopIntroduceEntity_2.ShopName).apply();
        }

        SharedPreferences sharedSettings = this.fragment
                .getActivity().getSharedPreferences(
                        "com.torlanix.shared.preference",
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        if (shopIntroduction.ShopIntroduceEntity_2 != null) {
            editor.putString("com.torlanix.shop.onlineCRMCode",
                    shopIntroduction.ShopIntroduceEntity_2.OnlineCRMCode);
        }
        // commit() writes synchronously, so the CRM code is stored before the event below is
        // dispatched. Without the entity an empty edit is committed.
        editor.commit();
        // Dispatched on every non-null result, whether or not a CRM code was stored above.
        AppEventBus.getInstance().dispatch(
                "onOnlineCRMCodeAvailable");
    }
}
