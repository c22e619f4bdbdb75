/*
 * Without a promotion id in its arguments, it loads the promotion list once in onCreate. It adds
 * title and period lines to an ArrayAdapter and records each promotion id in the same order, and a
 * row tap opens PromotionDetailActivity with the id at that position. With an id from
 * newArguments, it loads that promotion's sale pages as title and price lines and records no ids,
 * so taps do nothing. The adapter is made in onCreate, so the list built later in onCreateView
 * shows rows as replies arrive.
 */
package app.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torlanix.data.model.promotion.PromotionListReturnCode;
import com.torlanix.data.model.promotion.v2.PromoteSalePage;
import com.torlanix.data.model.promotion.v2.PromoteSalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The promotion tab of the home screen: the shop's promotions with their periods; a tap opens
 * the promotion. Given newArguments it lists the sale pages of one (spend-over-an-amount)
 * promotion instead.
 */
public class PromotionListFragment extends BaseFragment {

    /**
     * Bundle keys shared by newArguments and onCreate.
     */
    private static final String KEY_PROMOTION_ID = "com.torlanix.promotionlist.promotionid";
    private static final String KEY_SHOPPING_CART = "com.torlanix.promotionlist.isshoppingcart";

    private ArrayAdapter<String> adapter;
    private final List<Integer> promotionIds = new ArrayList<>();

    public static Bundle newArguments(int promotionId, boolean isShoppingCart) {
        Bundle args = new Bundle();
        args.putInt(KEY_PROMOTION_ID, promotionId);
        args.putBoolean(KEY_SHOPPING_CART, isShoppingCart);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        // The key's presence, not its value, picks the mode, so an id of 0 still lists sale pages.
        if (getArguments() != null && getArguments().containsKey(KEY_PROMOTION_ID)) {
            addSubscription(TorlaNixApiClient.getPromoteSalePageList(329, getArguments().getInt(KEY_PROMOTION_ID), 0, 0, 100)
                    .subscribe(new BaseSubscriber<PromoteSalePage>() {
                        @Override
                        public void onNext(PromoteSalePage page) {
                            for (PromoteSalePageList salePage : page.getData().getSalePageList()) {
                                // Each row has two lines: the title, then the price formatted by
                                // home_tabs_price.
                                adapter.add(salePage.getTitle() + "\n" + getString(R.string.home_tabs_price, salePage.getPrice()));
                            }
                        }
                    }));
            // Returns here so the promotion list request is not made as well.
            return;
        }
        // Level 0 asks for the promotions open to every shopper.
        addSubscription(TorlaNixApiClient.getPromotionList(329, 0).subscribe(new BaseSubscriber<PromotionListReturnCode>() {
            @Override
            public void onNext(PromotionListReturnCode promotions) {
                for (PromotionListReturnCode.Promotion promotion : promotions.getData()) {
                    // promotionIds grows in step with the adapter, so a row's position also
                    // indexes its id.
                    promotionIds.add(promotion.getPromotionId());
                    adapter.add(promotion.getTitle() + "\n" + getString(R.string.promotion_list_period,
                            promotion.getStartDateTime(), promotion.getEndDateTime()));
                }
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.promotion_list_fragment, container, false);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bound check makes a tap on a row with no recorded id, such as a sale-page
                // row, do nothing instead of throwing.
                if (position < promotionIds.size()) {
                    startActivity(new Intent(getActivity(), PromotionDetailActivity.class)
                            .putExtra("promoteactivity.promotionid", promotionIds.get(position)));
                }
            }
        });
        return list;
    }
}
