/*
 * Pager adapter that creates one fragment per PageInfo. Each page is built from its class name and
 * arguments, and each tab title comes from the PageInfo.
 */
package app.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class ShopIntroPagerAdapter extends FragmentPagerAdapter {

    private FragmentActivity mContext;
    /**
     * The constructor replaces this initial list with the caller's list without copying it.
     */
    private ArrayList<PageInfo> mTabs = new ArrayList<>();

    public ShopIntroPagerAdapter(FragmentActivity context, FragmentManager fragmentManager, ArrayList<PageInfo> pages) {
        super(fragmentManager);
        mContext = context;
        mTabs = pages;
    }

    @Override
    public final Fragment getItem(int position) {
        PageInfo info = mTabs.get(position);
        // Fragment.instantiate creates the class reflectively, so each named class needs a public
        // no-argument constructor.
        return Fragment.instantiate(mContext, info.className, info.args);
    }

    @Override
    public final int getCount() {
        return mTabs.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        PageInfo info = mTabs.get(position);
        return info.title;
    }

    @Override
    public final int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every page as changed on
        // notifyDataSetChanged, so each page item is destroyed and instantiated again.
        return FragmentPagerAdapter.POSITION_NONE;
    }

}
