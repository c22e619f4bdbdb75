/*
 * Turns the combined notify data into the notification screen's pager. It builds three tab infos
 * through NotifyTabFragment and converts them to PageInfo for a ShopIntroPagerAdapter. It then
 * binds the tab strip, updates the tab views and selects the requested tab. Both success and error
 * hide the fragment's progress bar.
 */
package app.common;

import android.view.View;

import com.torlanix.notify.NotifyWrapper;

import java.util.ArrayList;

/**
 * Builds the announcement, activity and member tabs from the loaded data, opens the tab of the
 * screen's tab type and hides the progress bar.
 */
final class NotifyTabSubscriber extends BaseSubscriber<NotifyWrapper> {

    private NotifyTabFragment fragment;

    NotifyTabSubscriber(NotifyTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NotifyWrapper wrapper) {
        ArrayList<TabPagerAdapter.TabInfo> tabs = new ArrayList<>();
        // Tabs are added in NotifyTabType order, so the enum ordinal used below is also the tab
        // index.
        tabs.add(NotifyTabFragment.createAnnouncementTab(fragment, fragment.getString(R.string.notify_tab_announcement),
                wrapper, NotifyAnnouncementFragment.class.getName()));
        tabs.add(NotifyTabFragment.createActivityNotifyTab(fragment, fragment.getString(R.string.notify_tab_activity),
                wrapper, NotifyMessageListFragment.class.getName()));
        tabs.add(NotifyTabFragment.createMemberNotifyTab(fragment, fragment.getString(R.string.notify_tab_member),
                wrapper, NotifyMessageListFragment.class.getName()));
        ArrayList<PageInfo> pages = new ArrayList<>();
        for (TabPagerAdapter.TabInfo tab : tabs) {
            // Only the tag, the arguments and the title carry over into each page.
            pages.add(new PageInfo(tab.tag, tab.args, tab.getTitle()));
        }
        fragment.viewPager.setAdapter(new ShopIntroPagerAdapter(fragment.getActivity(), fragment.getChildFragmentManager(), pages));
        // Attached after the adapter is set, so the strip sees the three pages.
        fragment.tabStrip.setViewPager(fragment.viewPager);
        NotifyTabFragment.updateTabViews(fragment, tabs);
        if (fragment.tabType != null) {
            // For example, MemberMessage has ordinal 2 and selects the third tab; a null tabType
            // leaves the pager on its default first page.
            fragment.viewPager.setCurrentItem(fragment.tabType.ordinal());
        }
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        // The base error handling runs first, then the bar is hidden so it does not stay on
        // screen.
        super.onError(e);
        fragment.progressBar.setVisibility(View.GONE);
    }
}
