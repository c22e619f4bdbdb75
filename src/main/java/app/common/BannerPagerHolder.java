/*
 * Binds the home list's banner row. Its content is a list of layout templates, shown as one pager
 * page each, and a tap on a page opens that template. While the banner is touched it stops the
 * enclosing pager from taking the swipe, so the banner can be swiped without switching home tabs.
 */
package app.common;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.layout.LayoutTemplateData;

import java.util.List;

/**
 * The banner row (1002): one page per template; a tap on a page opens that template.
 */
public class BannerPagerHolder extends SectionViewHolder {

    private final FragmentActivity activity;
    private final BannerView bannerView;

    /**
     * @param pager the pager around the home list (may be null); it keeps still while the banner
     *              is swiped
     */
    public BannerPagerHolder(FragmentActivity activity, final ViewPager pager, BannerView bannerView) {
        // The second argument to the section holder is null here.
        super(bannerView, null);
        this.activity = activity;
        this.bannerView = bannerView;
        bannerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (pager != null) {
                    // Tells the outer pager and its parents not to intercept this gesture, so a
                    // horizontal swipe moves the banner and not the home tabs.
                    pager.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event unconsumed, so the banner's own paging still
                // handles it.
                return false;
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(SectionItem item) {
        super.bind(item);
        // Unchecked cast: the item's content value must be a List of LayoutTemplateData, or a
        // ClassCastException follows when elements are read.
        final List<LayoutTemplateData> templates = (List<LayoutTemplateData>) item.getContent().getValue();
        // A new adapter is set on every bind, so a recycled row shows only the new item's
        // templates.
        bannerView.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return templates.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so identity is enough to match a
                // view to its object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final LayoutTemplateData template = templates.get(position);
                TextView page = new TextView(activity);
                // Each page shows a placeholder background with the template title at the bottom.
                page.setBackgroundResource(R.drawable.home_banner_placeholder);
                page.setGravity(Gravity.BOTTOM);
                page.setText(template.Title);
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the tapped template through NavigationHelper, with 329 passed as
                        // the first value.
                        NavigationHelper.openLayoutTemplate(activity, 329, template);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages that leave the pager's range are removed, so only the pages near the
                // current one stay in the container.
                container.removeView((View) object);
            }
        });
    }
}
