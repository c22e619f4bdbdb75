/*
 * Holds one pager adapter in a public field and the fixed set of seven tab names.
 */
package app.common;

/**
 * Keeps the home pager's adapter; Tab names are the keys of AppConfig.pageTitles.
 */
public class HomeTabs {

    public TabPagerAdapter pagerAdapter;

    public enum Tab {
        Home,
        SalePageList,
        HotSaleRanking,
        InfoModule,
        Category,
        Location,
        PromotionList
    }
}
