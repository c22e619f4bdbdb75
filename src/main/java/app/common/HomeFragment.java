/*
 * Hosts the home screen: a tabbed pager whose pages exist only after a shop introduction request
 * answers, plus either a branding banner with a bottom navigator or a plain logo, chosen by
 * AppConfig.brandingEnabled. onCreateView builds the views and wires the listeners,
 * onActivityCreated attaches the header view to the host activity, and onResume starts the request
 * while the adapter is still empty. The result observer then fills the tabs. The listeners and the
 * observer read and write the package-private fields directly, and onDestroyView clears them.
 */
package app.common;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlanix.retrofit.TorlaNixApiClient;

public class HomeFragment
        extends BaseFragment {
    /**
     * Package-private so the listeners and the observer created in onCreateView can reach the
     * pager, the tab strip and the title.
     */
    TabPagerAdapter pagerAdapter;
    TabBarView tabStrip;
    HomeViewPager viewPager;
    private NavigatorView navigator;
    private BrandingToggleView brandingToggle;
    String title;
    HomeTabs tabsHolder;
    private View tabDivider;

    public HomeFragment() {
        // Default screen-name suffix, which onStart uses until a page selection replaces it.
        this.title = "\u6700\u65b0\u52d5\u614b";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the options-menu callback below is not invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @TargetApi(11)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);

        tabDivider = view.findViewById(R.id.tab_divider);

        this.navigator = (NavigatorView) view.findViewById(R.id.bottom_tab_bar);
        final BrandingData branding = (BrandingData) view.findViewById(R.id.branding_view);
        // With branding on, the branding view gets a touch listener tied to a toggle that also
        // holds the banner panel and the navigator, and the toggle starts from the shared
        // expand-state instance. With branding off, both views are hidden.
        if (AppConfig.brandingEnabled) {
            this.brandingToggle = new BrandingToggleView();
            this.navigator.setNavigatorActivity(getActivity());
            this.brandingToggle.detailPanel = view.findViewById(R.id.top_big_banner_layout_for_land);
            this.brandingToggle.contentPanel = this.navigator;
            this.brandingToggle.handle = branding;
            this.brandingToggle.handle.setOnTouchListener(new BannerTouchListener(this.brandingToggle));
            this.brandingToggle.applyToggleState(BrandingExpandState.getInstance());
        } else {
            this.navigator.setVisibility(View.GONE);
            branding.setVisibility(View.GONE);
        }

        viewPager = (HomeViewPager) view.findViewById(R.id.viewpager);
        // Keeps two pages on each side of the current one alive, so moving between nearby tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        // Uses the child fragment manager because the pages are fragments nested inside this one.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        tabsHolder = new HomeTabs();
        tabsHolder.pagerAdapter = pagerAdapter;
        viewPager.setAdapter(pagerAdapter);
        tabStrip = (TabBarView) view.findViewById(R.id.tabs);
        final View tabShadow = view.findViewById(R.id.tab_shadow);
        tabStrip.setSelectedIndicatorWidth(TabBarView.IndicatorWidth.WIDTH_BASED_ON_FRAGMENT);
        // With one or zero configured tabs, for example only a Home key, the strip, the divider
        // and the shadow are hidden.
        if (AppConfig.pageTitles.keySet().size() <= 1) {
            tabStrip.setVisibility(View.GONE);
            tabDivider.setVisibility(View.GONE);
            tabShadow.setVisibility(View.GONE);
        }
        tabStrip.setCustomTabClickListener(new HelpClickListener(this));
        tabStrip.setOnPageChangeListener(new PageChangeListener(this));
        viewPager.setHomeViewPagerListener(new HomeViewPagerListener(this));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (AppConfig.brandingEnabled) {
            View brandBanner = this.brandingToggle.createView(R.layout.branding_banner, R.id.branding_title);
            if (this.isAdded()) {
                ViewUtils.attachView(brandBanner, this.hostActivity);
            }
        } else if (this.isAdded()) {
            AppCompatActivity activity = this.hostActivity;
            if (activity != null) {
                ImageView homeLogo = new ImageView(activity);
                homeLogo.setImageResource(R.drawable.home_header_logo);
                ViewUtils.attachView(homeLogo, activity);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menuHolder.refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // title holds the name of the last selected tab, so coming back to this screen reports
        // that tab.
        Analytics.setScreenName(getString(R.string.screen_name_prefix) + title);
        Analytics.sendScreenView();
    }

    @Override
    protected final ScreenLevel getLevel() {
        return ScreenLevel.LevelZero;
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenLevel.apply(tabStrip, ScreenLevel.LevelOne);
        ScreenLevel.apply(tabDivider, ScreenLevel.LevelOne);

        // The request runs only while the adapter is empty, so once a result has filled the tabs,
        // later resumes skip it. A result without the entity leaves the adapter empty, and the
        // next resume asks again.
        if (tabsHolder.pagerAdapter.getCount() <= 0) {
            addSubscription(TorlaNixApiClient.getShopIntroduction(329).subscribe(new ShopIntroObserver(HomeFragment.this)));
        }
    }

    @Override
    public void onDestroyView() {
        this.tabsHolder = null;
        this.navigator = null;
        this.tabStrip = null;
        this.viewPager = null;
        this.brandingToggle = null;
        this.tabDivider = null;
        super.onDestroyView();
    }
}
