/*
 * Reports the home pager's selected page to analytics. On each selection it reads the tab key that
 * the adapter stored at that position and maps it to a screen-name resource. It then writes that
 * name into the fragment's title and sends a screen view with the prefixed name. Scroll callbacks
 * are ignored.
 */
package app.common;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {

    private HomeFragment fragment;

    PageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // titles holds the tab keys in the same order as the fragments list, so the pager position
        // indexes both.
        String tabName = this.fragment.pagerAdapter.titles.get(position);
        // A key that matches none of these tabs leaves title unchanged, so the previous screen
        // name is sent again.
        if (tabName.equals(HomeTabs.Tab.Home.name()))
            this.fragment.title = this.fragment.getString(R.string.screen_name_home);
        else if (tabName.equals(HomeTabs.Tab.SalePageList.name()))
            this.fragment.title = this.fragment.getString(R.string.screen_name_sale_list);
        else if (tabName.equals(HomeTabs.Tab.HotSaleRanking.name()))
            this.fragment.title = this.fragment.getString(R.string.screen_name_hot_sale_ranking);
        else if (tabName.equals(HomeTabs.Tab.InfoModule.name()))
            this.fragment.title = this.fragment.getString(R.string.screen_name_info_module_ranking);
        else if (tabName.equals(HomeTabs.Tab.Category.name()))
            this.fragment.title =  this.fragment.getString(R.string.screen_name_category);
        else if (tabName.equals(HomeTabs.Tab.Location.name()))
            this.fragment.title = this.fragment.getString(R.string.screen_name_location);
        else if (tabName.equals(HomeTabs.Tab.PromotionList.name()))
            this.fragment.title = this.fragment.getString(R.string.screen_name_promotion);

        Analytics.setScreenName(this.fragment.getString(R.string.screen_name_prefix) +
                this.fragment.title);
        Analytics.sendScreenView();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
