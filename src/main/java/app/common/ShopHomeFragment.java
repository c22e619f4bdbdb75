/*
 * Builds the shop home screen as a six-span grid RecyclerView. It fetches the list of home blocks,
 * turns each block into section rows by its code, and hands all the rows to a HomeSectionAdapter
 * at once. The span lookup reads each row's view type back from the adapter, and categoryId reads
 * the ShopIntroduction that newInstance puts into the arguments.
 */
package app.common;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.apirequest.InfoModuleOfficialValues;
import com.torlanix.data.model.apirequest.RecommendSalePageListValue;
import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * The Home tab: the shop's home blocks, in the order getShopAllHomeLayoutTemplate gives them, as
 * the rows of a HomeSectionAdapter. A template block shows its templates; the InfoModule,
 * HotSaleRank, HotSale and SpBlog blocks show what their calls return. A block of an unknown code
 * shows nothing.
 */
public class ShopHomeFragment extends BaseFragment {

    HomeSectionAdapter adapter;

    public static ShopHomeFragment newInstance(ShopIntroduction shopIntroduction) {
        Bundle args = new Bundle();
        // Keyed by the class name; categoryId reads it back with the same key.
        args.putParcelable(ShopIntroduction.class.getName(), shopIntroduction);
        ShopHomeFragment fragment = new ShopHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getActivity());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 6);
        // Double rows take half the width and triple rows a third; the others the whole width.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                return viewType == 1005 || viewType == 1007 ? 3 : viewType == 1008 ? 2 : 6;
            }
        });
        list.setLayoutManager(layoutManager);
        adapter = new HomeSectionAdapter(list);
        adapter.activity = getActivity();
        // In the home pager the container is the pager itself.
        adapter.pager = container instanceof ViewPager ? (ViewPager) container : null;
        return list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // flatMapIterable emits the blocks one by one, and concatMap subscribes to each block's
        // rows only after the previous block completes, keeping the server order where flatMap
        // would interleave them by response time. toList then gathers everything, so nothing shows
        // until every call finishes, and an error in any call means onNext never runs.
        addSubscription(TorlaNixApiClient.getShopAllHomeLayoutTemplate(329)
                .flatMapIterable(blocks -> blocks)
                .concatMap(this::sections)
                .toList()
                .subscribe(new BaseSubscriber<List<SectionItem>>() {
                    @Override
                    public void onNext(List<SectionItem> items) {
                        adapter.items.addAll(items);
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    private Observable<SectionItem> sections(LayoutTemplateCodeAndData block) {
        switch (block.Code) {
            case "Hero":
                // Each Hero template becomes its own HeroSectionItem.
                return templates(block).<SectionItem>map(HeroSectionItem::new);
            case "Banner":
                // Unlike the other template blocks, the whole template list becomes one 1002 row
                // rather than one row per template.
                return TorlaNixApiClient.getLayoutTemplateData(329, block.Code)
                        .map(templates -> new SectionItem(1002, null, templates));
            case "Product":
                return rows(1003, templates(block));
            case "ModuleImage":
                return rows(1004, templates(block));
            case "ModuleDouble":
                return rows(1005, templates(block));
            case "ModuleSingle":
                return rows(1006, templates(block));
            case "ModuleDoubleImage":
                return rows(1007, templates(block));
            case "ModuleTriple":
                return rows(1008, templates(block));
            case "InfoModule": {
                InfoModuleOfficialValues values = new InfoModuleOfficialValues();
                values.shopId = 329;
                // The block's InfoModules are sent with shopId 329, and each returned module
                // becomes a 1009 row.
                values.infoModuleClients = block.InfoModules;
                return rows(1009, TorlaNixApiClient.getInfoModuleOfficial(values).flatMapIterable(modules -> modules));
            }
            case "HotSaleRank":
                // startWith puts the 1012 header row before the ranking rows of the category from
                // categoryId.
                return rows(1010, TorlaNixApiClient.getHotSaleRanking(329, categoryId(), null)
                        .flatMapIterable(SaleRanking::getData)).startWith(header(block));
            case "HotSale": {
                RecommendSalePageListValue values = new RecommendSalePageListValue();
                values.shopId = 329;
                // Copied into an ArrayList because singletonList cannot be changed. The request
                // asks for at most 4 pages of that category, ordered by Sales, starting at index
                // 0.
                values.cidList = new ArrayList<>(Collections.singletonList(categoryId()));
                values.maxCount = 4;
                values.orderby = "Sales";
                values.startIndex = 0;
                return rows(1011, TorlaNixApiClient.getRecommendSalePageList(values).flatMapIterable(reply -> reply.Data));
            }
            case "SpBlog":
                // The header row comes first, then one 1013 row per template.
                return rows(1013, templates(block)).startWith(header(block));
            default:
                // Completes without rows, so concatMap moves straight on to the next block.
                return Observable.empty();
        }
    }

    /** The shop's root sale page category. */
    private int categoryId() {
        // Requires the arguments set by newInstance; without them getArguments() returns null.
        ShopIntroduction shopIntroduction = getArguments().getParcelable(ShopIntroduction.class.getName());
        return shopIntroduction.ShopIntroduceEntity_2.CategoryId;
    }

    private static Observable<LayoutTemplateData> templates(LayoutTemplateCodeAndData block) {
        // Turns the block's template list into one emission per template.
        return TorlaNixApiClient.getLayoutTemplateData(329, block.Code).flatMapIterable(templates -> templates);
    }

    private static SectionItem header(LayoutTemplateCodeAndData block) {
        // Header rows carry the block code as type and its title, with no content value.
        return new SectionItem(1012, new SectionItem.Header(block.Code, block.Title), null);
    }

    private static Observable<SectionItem> rows(int viewType, Observable<?> values) {
        // Every value becomes its own row of the given type, with no header.
        return values.map(value -> new SectionItem(viewType, null, value));
    }
}
