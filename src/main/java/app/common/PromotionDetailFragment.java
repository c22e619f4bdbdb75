/*
 * Shows a promotion's sale pages in a two-column grid with a basket bar. onCreateView fetches the
 * promotion detail and chains into the sale page request through PromotionDetailFlatMap and
 * SalePageSubscriber. loadSalePages requests further pages through SalePageListSubscriber, which
 * appends to items and salePageItems. While started, a Timer fires CountdownTask every second and
 * event bus basket events update currentItem and the basket view before the adapter is refreshed.
 * onStop cancels the timer, unregisters and clears all requests.
 */
package app.common;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.category.Category;
import com.torlanix.data.model.promotion.basket.item.BasicBasketItem;
import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.event.BasketSkuEvent;
import com.torlanix.event.ShoppingCartRefreshEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import rx.subscriptions.CompositeSubscription;

public class PromotionDetailFragment extends BaseFragment {

    int promotionId;
    Timer timer;
    UpdateTask updateTask;
    Handler handler;
    View loadingView;
    RecyclerView recyclerView;
    BasketView basketView;
    SalePageAdapter adapter;
    /**
     * Entries are ListItem objects backing the grid, with sale pages as one kind; salePageItems
     * holds only sale pages, and its size gives the next ranking index in SalePageListSubscriber.
     */
    ArrayList items;
    ArrayList salePageItems;
    CategoryAdapter categoryAdapter;
    SpacingItemDecoration itemDecoration;
    CompositeSubscription subscriptions;
    /**
     * Must be set before a ShoppingCartRefreshEvent or BasketSkuEvent arrives, as both handlers
     * dereference it without a null check.
     */
    SalePageItem currentItem;
    PageSource pageSource;
    int promotionType;
    CategoryEntry categoryItem;
    ToolbarView toolbarCallback;
    boolean isShoppingCart;
    boolean levelReached;

    /**
     * These keys are the ones onCreateView reads back, so a change here must be matched there.
     */
    public static Bundle newArguments(int promotionID, boolean isShoppingCart) {
        Bundle args = new Bundle();
        args.putBoolean("com.torlanix.promotedetail.isshoppingcart", isShoppingCart);
        args.putInt("com.torlanix.promotedetail.promotionid", promotionID);
        return args;
    }

    public PromotionDetailFragment() {
        super();
        this.subscriptions = new CompositeSubscription();
        this.items = new ArrayList();
        this.salePageItems = new ArrayList();
        this.updateTask = new UpdateTask(this);
        // Handler() binds to the Looper of the constructing thread, so the fragment must be
        // created on a thread with a Looper, normally the main thread.
        this.handler = new Handler();
        this.isShoppingCart = false;
        this.levelReached = false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the host is not a ToolbarView the callback stays null and onResume throws on
        // setLevel, so hosts must implement it.
        if (activity instanceof ToolbarView) {
            toolbarCallback = (ToolbarView) activity;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promotion_detail, null);
        // getArguments() must be non-null, so the fragment has to be created with a bundle from
        // newArguments.
        this.promotionId = this.getArguments().getInt("com.torlanix.promotedetail.promotionid", 0);
        String title = this.getString(R.string.loading_dialog_loading_title) + this.promotionId;
        // Shown only when AppConfig.debugMode is set; its title is the loading text followed by
        // the promotion id.
        if (AppConfig.debugMode) {
            LoadingManager.getInstance().delegate.showLoading(title, "", getString(R.string.cart_cancel));
        }

        this.isShoppingCart = this.getArguments().getBoolean("com.torlanix.promotedetail.isshoppingcart", false);
        this.loadingView = view.findViewById(R.id.layout_promotion_detail_loading_view);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        this.basketView = (BasketView) view.findViewById(R.id.fragment_sale_page_list_basket_view);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setChangeDuration(300);
        this.recyclerView.setItemAnimator(animator);
        GridLayoutManager layoutManager = new PromotionGridLayoutManager(this, this.getContext(), 2);
        this.basketView.setOnBasketItemClickListener(new BasketItemClickListener(this));
        layoutManager.setSpanSizeLookup(new PromotionSpanSizeLookup(this));
        this.recyclerView.setLayoutManager(layoutManager);
        this.loadingView.setVisibility(View.VISIBLE);
        this.itemDecoration = new SpacingItemDecoration();
        this.recyclerView.addItemDecoration(this.itemDecoration);
        this.subscriptions.add(TorlaNixApiClient.getPromotionDetailV2(this.promotionId)
                .flatMap(new PromotionDetailFlatMap(this)).subscribe(new SalePageSubscriber(this)));
        return view;
    }

    /**
     * Scans items in order, skips entries that are not sale pages and clears inBasket on the first
     * matching id; an id not in the list changes nothing.
     */
    final int unselectSalePage(long salePageId) {
        for (int i = 0; i < this.items.size(); ++i) {
            ListItem item = (ListItem) this.items.get(i);
            if (item instanceof SalePageItem) {
                SalePageItem salePageItem;
                if ((salePageItem = (SalePageItem) item).salePage.getSalePageId() == salePageId) {
                    salePageItem.inBasket = false;
                    break;
                }
            }
        }

        return -1;
    }

    void loadSalePages() {
        int categoryId = getSelectedCategoryId();
        // The number of ranking icons becomes the rank limit, so only that many leading sale pages
        // get a rank; the TypedArray is recycled once its length is read, releasing its resources.
        TypedArray rankingIcons = getContext().getResources().obtainTypedArray(R.array.ranking_icons);
        int rankingCount = rankingIcons.length();
        rankingIcons.recycle();
        this.subscriptions.add(TorlaNixApiClient.getPromoteSalePageList(329, this.promotionId, 0, categoryId, 100)
                .subscribe(new SalePageListSubscriber(this, rankingCount)));
    }

    /**
     * With sale pages 11 and 12 in the basket, refreshing 13 clears its inBasket flag and
     * refreshing 12 leaves it alone; either way the whole grid is redrawn.
     */
    void refreshSalePageState(long salePageId) {
        // Serializing the basket content to JSON and parsing it back yields a BasicBasketItem; a
        // null result leaves the id set empty, so the sale page is then always unselected.
        BasicBasketItem basketItem = ApiInitializer.gson.fromJson(ApiInitializer.gson.toJson(this.basketView.basketState.content), BasicBasketItem.class);
        Set salePageIds = new HashSet<>();
        if (basketItem != null) {
            for (int i = 0; i < basketItem.getSalePageList().size(); i++) {
                salePageIds.add(((BasicBasketSalePageList) basketItem.getSalePageList().get(i)).getSalePageId());
            }
        }
        // the sale page is no longer in the basket
        if (!salePageIds.contains(salePageId)) {
            unselectSalePage(salePageId);
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Adds an extra "all" entry at index 0, with id 0 and the promotion's total sale page count,
     * and keeps it in categoryItem so getSelectedCategoryId starts from it.
     */
    void setupCategories(PromotionV2Detail detail) {
        List<Category> categories = detail.getData().getCategory();
        ArrayList categoryItems = new ArrayList<>();
        Category allCategory = new Category();
        for (Category category : categories) {
            categoryItems.add(new CategoryItem(category));
        }
        allCategory.setCount(detail.getData().getTotalSalePageCountForAllCategory());
        allCategory.setCategoryId(0);
        allCategory.setName(getString(R.string.promotion_all_category));
        this.categoryItem = new CategoryItem(allCategory);
        categoryItems.add(0, this.categoryItem);
        this.categoryAdapter = new CategoryAdapter(getContext(), categoryItems);
        CategoryAdapter currentAdapter = this.categoryAdapter;
        CategoryClickListener clickListener = new CategoryClickListener(this);
        CategorySelector selector = currentAdapter.selector;
        // The dropdown copies selector.listener, so this order matters: choices from either one
        // reach the same CategoryClickListener.
        selector.listener = clickListener;
        selector.dropdown.listener = selector.listener;
    }

    void showErrorDialog(String title) {
        // Not cancelable, so only the OK button, handled by ErrorDialogClickListener, closes it.
        new AlertDialog.Builder(getActivity()).setTitle(title).setCancelable(false)
                .setMessage(getString(R.string.promotion_dialog_message))
                .setPositiveButton(getString(R.string.ok), new ErrorDialogClickListener(this)).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A cancelled Timer cannot take new tasks, so each start cancels any old one and builds a
        // fresh Timer.
        if (this.timer != null) {
            this.timer.cancel();
        }

        this.timer = new Timer();
        // First tick one second after start, then every second; CountdownTask runs on the Timer's
        // background thread, not the main thread.
        this.timer.schedule(new CountdownTask(this), 1000L, 1000L);
        AppEventBus.getDefault().register(this, true, 0);
        // Tracking runs only while the fragment is attached to its activity.
        if (this.isAdded()) {
            ViewUtils.trackControl(hostActivity.getString(R.string.tracking_control_promotionid), hostActivity);
        }

        Analytics.sendScreen(this.getString(R.string.tracking_screen_salepagepromotionlist));
        Analytics.dispatch();
        Analytics.sendEvent(this.getString(R.string.tracking_category_category), this.getString(R.string.tracking_id_view_salepagelistback_category));
    }

    @Override
    public void onResume() {
        super.onResume();
        this.loadingView.setVisibility(View.GONE);
        if (!this.levelReached) {
            this.toolbarCallback.setLevel(ScreenLevel.LevelOne);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (this.isShoppingCart) {
            menuHolder.setItemsVisible(false, false);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        AppEventBus.getDefault().unregister(this);
        this.subscriptions.clear();
        // timer is non-null here because onStart always creates one before onStop can run.
        this.timer.cancel();
    }

    @Override
    public final BasketMenuHolder onCreateBasketMenu(Menu menu) {
        return new ShoppingCartMenu.MenuBadge(menu);
    }

    @Override
    protected final ScreenLevel getLevel() {
        return ScreenLevel.DontChange;
    }

    /**
     * 0 means all categories: Shop and any other or unset page source give 0, and only
     * PromotionSalePage reads categoryItem's id, which needs setupCategories to have run.
     */
    final int getSelectedCategoryId() {
        int categoryId = 0;
        if (this.pageSource == PageSource.PromotionSalePage) {
            categoryId = this.categoryItem.getCategory().getCategoryId();
        } else if (this.pageSource == PageSource.Shop) {
            categoryId = 0;
        }

        return categoryId;
    }

    public void onEventMainThread(ShoppingCartRefreshEvent event) {
        this.currentItem.inBasket = true;
        this.adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(BasketSkuEvent event) {
        this.currentItem.inBasket = true;
        this.loadingView.setVisibility(View.GONE);
        int skuId = event.getSkuId();
        int qty = event.getQty();
        String skuPropertyName = event.getSkuPropertyName();
        this.basketView.addItem(this.currentItem, this.promotionId, skuId, qty, skuPropertyName);
        // indexOf gives currentItem's position so only that grid cell is redrawn.
        this.adapter.notifyItemChanged(this.items.indexOf(this.currentItem));
        Analytics.sendEvent(this.getString(R.string.tracking_category_salepage), this.getString(R.string.tracking_id_view_add_cart));
    }

}
