/*
 * Pager adapter whose pages are held in two parallel lists that outside code fills. fragments
 * gives the count and the page at each position, and titles gives each page's config key, which
 * getPageTitle maps to display text through AppConfig.pageTitles. Pages implementing PositionAware
 * are given their index when the pager requests them and are kept in a cache keyed by position.
 * The nested TabInfo is a separate value holder.
 */
package app.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must stay the same length and order as fragments, because getPageTitle indexes titles with a
     * pager position.
     */
    final ArrayList<String> titles;
    final ArrayList<Fragment> fragments;
    private SparseArrayCompat<PositionAware> fragmentCache;

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        fragmentCache = new SparseArrayCompat<>();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its manager has no fragment for that
        // position yet, so setPosition runs when a position's page is first created.
        Fragment fragment = fragments.get(position);
        if (fragment instanceof PositionAware) {
            PositionAware positionAware = (PositionAware) fragment;
            positionAware.setPosition(position);
            fragmentCache.put(position, positionAware);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return AppConfig.pageTitles.get(titles.get(position));
    }

    /**
     * One tab of the notification screen: its title, the arguments and class name (tag) of its
     * page fragment, and whether it has new messages.
     */
    public static final class TabInfo {

        final String title;
        final android.os.Bundle args;
        final String tag;
        final boolean hasNew;

        public TabInfo(String title, android.os.Bundle args, String tag, boolean hasNew) {
            this.title = title;
            this.args = args;
            this.tag = tag;
            this.hasNew = hasNew;
        }

        public String getTitle() {
            return title;
        }

        public boolean hasNew() {
            return hasNew;
        }
    }
}
