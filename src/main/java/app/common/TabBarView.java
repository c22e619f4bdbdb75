/*
 * Horizontal strip of tabs that follows a ViewPager. setViewPager links a PositionController to
 * the pager and the shared PositionSource, replaces all pager listeners with one forwarding to the
 * listener from setOnPageChangeListener, and builds one tab per adapter page. Tab clicks go
 * through PositionSource, and the container draws the underline after its children under the
 * current item's tab. setCustomTabView must come before setViewPager to shape the tabs; content
 * descriptions also reach tabs already built.
 */
package app.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tab strip over a ViewPager: one tab per page titled with the page title, the selected one
 * underlined. A tab click selects its page.
 */
public class TabBarView extends HorizontalScrollView {

    /** How wide the selected-tab underline is. */
    public enum IndicatorWidth {
        /** As wide as the tab of the page. */
        WIDTH_BASED_ON_FRAGMENT
    }

    /**
     * Public so callers can reach the tab views; its children are indexed by page position.
     */
    public final LinearLayout tabContainer;
    private final Paint indicatorPaint = new Paint();
    private ViewPager viewPager;
    /** Tab taps; the PositionController made in setViewPager turns the pager to them. */
    final PositionSource positions = new PositionSource();
    private ViewPager.OnPageChangeListener pageChangeListener;
    private View.OnClickListener customTabClickListener;
    private int tabLayoutRes;
    private int tabTextViewId;
    /**
     * Descriptions by tab index, kept so tabs rebuilt by populateTabs get them again.
     */
    private final SparseArray<String> descriptions = new SparseArray<>();

    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the container to the scroll view's width when the tabs together are narrower.
        setFillViewport(true);
        // The container draws the indicator after its children, so the underline paints over the
        // bottom of the tabs.
        tabContainer = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                drawIndicator(canvas);
            }
        };
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(0xFFEE8AA2);
    }

    /** The underline is as wide as the selected tab, the only width there is. */
    public void setSelectedIndicatorWidth(IndicatorWidth width) {
    }

    public void setCustomTabClickListener(View.OnClickListener listener) {
        customTabClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /** Tabs are made from layoutRes, with the title put into its textViewId. */
    public void setCustomTabView(int layoutRes, int textViewId) {
        // Takes effect at the next populateTabs; tabs already shown keep their look. A layoutRes
        // of 0 selects the built-in TextView tabs.
        tabLayoutRes = layoutRes;
        tabTextViewId = textViewId;
    }

    /** Kept for the tab at tabIndex, also when setViewPager makes the tabs later. */
    public void setContentDescription(int tabIndex, String description) {
        descriptions.put(tabIndex, description);
        // getChildAt returns null for an index with no tab yet, so only the stored value is kept
        // then.
        View tab = tabContainer.getChildAt(tabIndex);
        if (tab != null) {
            tab.setContentDescription(description);
        }
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        new PositionController(pager, positions);
        // Removes every listener already on the pager, also those added by other code, so repeated
        // calls never stack forwarders; outside listeners must come through
        // setOnPageChangeListener.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, offset, offsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Redraws the container so drawIndicator moves the underline to the new current
                // item; scrolling alone does not move it.
                tabContainer.invalidate();
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        // The pager must already have its adapter, since populateTabs reads its count and titles.
        populateTabs(pager.getAdapter());
    }

    private void populateTabs(PagerAdapter adapter) {
        // Drops earlier tabs so a second setViewPager rebuilds the strip rather than appending to
        // it.
        tabContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab;
            TextView title;
            // A custom layout must contain a TextView with tabTextViewId; otherwise title is null
            // and setText below throws.
            if (tabLayoutRes != 0) {
                tab = LayoutInflater.from(getContext()).inflate(tabLayoutRes, tabContainer, false);
                title = (TextView) tab.findViewById(tabTextViewId);
            } else {
                title = new TextView(getContext());
                title.setGravity(Gravity.CENTER);
                // 12dp of padding on every side, converted to pixels for the current screen.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                        getResources().getDisplayMetrics());
                title.setPadding(padding, padding, padding, padding);
                tab = title;
            }
            title.setText(adapter.getPageTitle(i));
            // Null when no description was set for this index, which leaves the tab without one.
            tab.setContentDescription(descriptions.get(i));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands both the current and the tapped position to the source before the
                    // outside click listener runs.
                    positions.select(viewPager.getCurrentItem(), position);
                    if (customTabClickListener != null) {
                        customTabClickListener.onClick(view);
                    }
                }
            });
            // Width fits the content and height fills the strip, so tabs keep natural widths and
            // scroll when they overflow.
            tabContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    private void drawIndicator(Canvas canvas) {
        // No pager or no tabs yet: nothing to underline.
        if (viewPager == null || tabContainer.getChildCount() == 0) {
            return;
        }
        View selected = tabContainer.getChildAt(viewPager.getCurrentItem());
        // 3dp tall along the container's bottom edge, spanning the selected tab from its left to
        // its right; at density 2 that is 6px.
        float height = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(selected.getLeft(), tabContainer.getHeight() - height, selected.getRight(),
                tabContainer.getHeight(), indicatorPaint);
    }
}
