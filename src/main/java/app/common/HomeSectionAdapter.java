/*
 * Feeds the home screen list. items holds the section items, and each item's view type picks the
 * holder that createSectionHolder builds. handleItemClick, which this adapter supplies as the
 * listener to most holders, uses the same view type to pick where a tap leads. activity and pager
 * must be set before holders are created, since the banner and the fallback holder use them, and
 * activity is also what every navigation starts from.
 */
package app.common;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.ranking.SaleRankingData;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;
import java.util.List;

/**
 * HomeSection adapter
 */
public final class HomeSectionAdapter extends BaseSectionAdapter implements OnSectionItemClickListener
{
    /**
     * Access for ViewPager
     */
    public  ViewPager        pager;
    /**
     * Used to build the banner holder and the hidden fallback view, and as the starting point for
     * every screen opened on a click.
     */
    public FragmentActivity activity;

    /**
     * In this class only clearItems calls notifyDataSetChanged, so a caller that changes this list
     * directly must notify the adapter itself.
     */
    public List<SectionItem> items = new ArrayList<>();

    public HomeSectionAdapter(RecyclerView recyclerView)
    {
        super(recyclerView);
    }

    @Override
    protected final int getSectionViewType(int position)
    {
        // The position indexes items directly, so the base adapter's positions must line up with
        // this list.
        return items.get(position).getViewType();
    }

    @Override
    protected final SectionViewHolder createSectionHolder(
            ViewGroup parent, int viewType)
    {
        // Each type code from 1001 to 1013 gets its own layout and holder, except that 1012 and
        // 1013 share the blog layout; any other code gets a hidden empty view. For example, an
        // item reporting 1007 is inflated from the double image layout, whose root must be an
        // ImageView for the cast.
        if (viewType == 1004)
        {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_module_image, parent, false);
            return new ModuleImageHolder((ImageView) view, this);
        }
        else if (viewType == 1005)
        {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_module_double, parent, false);
            return new ModuleDoubleHolder(view, this);
        }
        else if (viewType == 1006)
        {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_module_single, parent, false);
            return new ModuleSingleHolder(view, this);
        }
        else if (viewType == 1007)
        {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_module_double_image, parent,
                            false);
            return new ModuleDoubleImageHolder((ImageView) view, this);
        }
        else if (viewType == 1008)
        {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_module_triple, parent, false);
            return new ModuleTripleHolder(view, this);
        }
        else if (viewType == 1009)
        {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_recommend, parent, false);
            return new RecommendHolder(view, this);
        }
        else if (viewType == 1010)
        {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_module_ranking, parent, false);
            return new RankingHolder(view, this);
        }
        else if (viewType == 1012 || viewType == 1013)
        {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_blog, parent, false);
            return new BlogHolder(view, this);
        }
        else if (viewType == 1002)
        {
            // The banner view is built in code rather than inflated, and its holder gets the
            // activity and the pager instead of this adapter as listener.
            return new BannerPagerHolder(activity, pager,
                    new BannerView(parent.getContext()));
        }
        else if (viewType == 1003)
        {
            ImageView view = (ImageView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_product, parent, false);
            return new ProductHolder(view, this);
        }
        else if (viewType == 1001)
        {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_banner_hero, parent, false);
            return new HeroBannerHolder(view, this);
        }
        else if (viewType == 1011)
        {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_module_hot_sale, parent, false);
            return new HotSaleHolder(view, this);
        }
        else
        {
            // Unknown types still need a holder; a GONE view takes no space, and no click listener
            // is passed.
            View view = new View(activity);
            view.setVisibility(View.GONE);
            return new EmptyHolder(view, null);
        }
    }

    @Override
    protected final List<SectionItem> getItems()
    {
        return items;
    }

    public final void clearItems()
    {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public final void handleItemClick(SectionItem item)
    {
        // Type 1002, type 1013 and unknown types match no case, so taps on them do nothing here.
        switch (item.getViewType())
        {
            case 1001:
            {
                HeroSectionItem data = (HeroSectionItem) item;
                LayoutTemplateData templateData = data.templateData;
                // The hero item carries its template in templateData rather than in its content
                // value; 329 is passed as it stands.
                NavigationHelper.openLayoutTemplate(activity, 329, templateData);
                break;
            }

            case 1003:
            case 1004:
            case 1005:
            case 1006:
            case 1007:
            case 1008:
            {
                // For these six module types the content value must be a LayoutTemplateData, or
                // the cast fails.
                LayoutTemplateData data = (LayoutTemplateData) item.getContent().getValue();
                NavigationHelper.openLayoutTemplate(activity, 329, data);
                break;
            }

            case 1009:
            {
                InfoModuleItemOfficial data =
                        (InfoModuleItemOfficial) item.getContent().getValue();

                String desc = data.InfoModuleTypeDesc;
                int id = data.ModuleId;
                // The module's type description and id select the info module, with a fixed
                // escaped string as the third argument.
                NavigationHelper.createInfoModuleNavigation(desc, id,
                        "\u4e3b\u984c\u63a8\u85a6").start(activity);
                break;
            }

            case 1010:
            {
                SaleRankingData data = (SaleRankingData) item.getContent().getValue();
                // The ranking sale page id is cast to int, which alters any value outside int
                // range; -1, the Shop source and a null last argument are passed as they stand,
                // and the new page slides in from the right.
                Bundle bundle = SalePageActivity.createBundle(
                        (int) data.HotSaleRanking_SalePageId,
                        -1, SalePageSource.Shop,
                        null);
                ActivityLauncher launcher = new ActivityLauncher();
                launcher.enterAnim = R.anim.slide_in_right;
                launcher.exitAnim = R.anim.slide_out_left;
                launcher.targetClass = SalePageActivity.class;
                launcher.extras = bundle;
                launcher.start(activity);
                break;
            }

            case 1011:
            {
                SalePageShort data = (SalePageShort) item.getContent().getValue();
                // Same launch as the ranking case, but SalePageId is passed without a cast.
                Bundle bundle = SalePageActivity.createBundle(
                        data.SalePageId,
                        -1, SalePageSource.Shop,
                        null);
                ActivityLauncher launcher = new ActivityLauncher();
                launcher.enterAnim = R.anim.slide_in_right;
                launcher.exitAnim = R.anim.slide_out_left;
                launcher.targetClass = SalePageActivity.class;
                launcher.extras = bundle;
                launcher.start(activity);
                break;
            }

            case 1012:
            {
                // The header type picks the target: HotSaleRank opens the ranking fragment, SpBlog
                // opens the blog fragment, and any other header type opens nothing.
                if ("HotSaleRank".equals(item.getHeader().getType()))
                {
                    FragmentLauncher
                            launcher = new FragmentLauncher();
                    launcher.fragmentClass = HotSaleRankFragment.class;
                    launcher.action = "com.torlanix.CONTENT_REDIRECT";
                    launcher.enterAnim = R.anim.slide_in_right;
                    launcher.exitAnim = R.anim.slide_out_left;
                    launcher.start(activity);
                }
                else if ("SpBlog".equals(item.getHeader().getType()))
                {
                    FragmentLauncher launcher = new FragmentLauncher();
                    launcher.fragmentClass = BlogFragment.class;
                    launcher.action = "com.torlanix.CONTENT_REDIRECT";
                    launcher.enterAnim = R.anim.slide_in_right;
                    launcher.exitAnim = R.anim.slide_out_left;
                    launcher.start(activity);
                }
                break;
            }
        }
    }
}
