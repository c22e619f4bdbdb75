/*
 * ViewPager used as the banner row of the home RecyclerView, with full width and a fixed height.
 */
package app.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * The banner carousel row of the home list: a pager of fixed height.
 */
public class BannerView extends ViewPager {

    public BannerView(Context context) {
        super(context);
        // RecyclerView.LayoutParams because the view is a direct child of a RecyclerView; 160dp is
        // 480 pixels at density 3.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (160 * context.getResources().getDisplayMetrics().density)));
    }
}
