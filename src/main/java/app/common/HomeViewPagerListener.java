/*
 * Receives the home pager's empty-action callback and sends one analytics click event, reading its
 * strings through the fragment that created the listener.
 */
package app.common;

final class HomeViewPagerListener implements HomeViewPager.HomeViewPagerListener {

    private HomeFragment fragment;

    HomeViewPagerListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEmptyAction() {
        Analytics.sendEvent(this.fragment.getString(R.string.ga_category_coupon), this.fragment.getString(R.string.ga_action_label_click),
                this.fragment.getString(R.string.ga_empty_click_go));
    }
}
