/*
 * Shows the member zone in one list. A header holds the point total and the check-code button, and
 * the rows are promotion titles. Rows are drawn first from the loader's stored data, then replaced
 * by each loaded result. Points are requested every time a view is built. The discounts list
 * mirrors the adapter row by row, so a tap maps to its discount.
 */
package app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.reward.RewardPointRoot;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The member zone: the member's reward points with the entry of a point check code, and the
 * promotions of the member tiers, as last loaded until the load returns; a tapped promotion
 * plays its sales intro.
 */
public class MemberZoneFragment extends BaseFragment {

    private ArrayAdapter<String> adapter;
    /**
     * Kept in step with the adapter: row i of the adapter is entry i here, and show clears and
     * fills both together.
     */
    private final List<PromotionDiscount.Discount> discounts = new ArrayList<>();
    private MemberZoneLoader loader;
    TextView points;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        loader = new MemberZoneLoader(getActivity());
        // The stored data fills the rows before any request. loader.memberZoneData must be
        // non-null, since show reads its promotionDiscount.
        show(loader.memberZoneData);
        addSubscription(loader.load(new BaseSubscriber<Object>() {
            @Override
            public void onNext(Object data) {
                // Every loaded result replaces all rows. The result must be a MemberZoneData, or
                // the cast throws.
                show((MemberZoneLoader.MemberZoneData) data);
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ListView list = new ListView(getActivity());
        LinearLayout header = new LinearLayout(getActivity());
        points = new TextView(getActivity());
        // A width of 0 with weight 1 lets the point text take all the room the button leaves.
        header.addView(points, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button checkCode = new Button(getActivity());
        checkCode.setText(R.string.point_check_code_title);
        checkCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PointCheckCode.show(MemberZoneFragment.this);
            }
        });
        header.addView(checkCode);
        // The header is not selectable, but it still counts in list positions.
        list.addHeaderView(header, null, false);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions include the header, so one header makes position 1 map to
                // discounts[0].
                PromotionDiscount.Discount discount = discounts.get(position - list.getHeaderViewsCount());
                new SalesIntroHelper(getActivity(), discount.getPromotionId())
                        .play(view, getString(R.string.sales_intro_message, discount.getTitle()));
            }
        });
        // The points TextView is replaced with each view, so the request runs per view. It fills
        // the view it was started with.
        loadPoints();
        return list;
    }

    /** Shows the member's reward points. */
    void loadPoints() {
        addSubscription(TorlaNixApiClient.getRewardPointList(0).subscribe(new BaseSubscriber<RewardPointRoot>() {
            @Override
            public void onNext(RewardPointRoot root) {
                // The reply's Data must be present, or reading TotalPoint throws a
                // NullPointerException.
                points.setText(getString(R.string.point_total, root.Data.TotalPoint));
            }
        }));
    }

    private void show(MemberZoneLoader.MemberZoneData data) {
        adapter.clear();
        discounts.clear();
        // With no saved or loaded promotions the list is simply left empty.
        if (data.promotionDiscount != null) {
            for (PromotionDiscount.Discount discount : data.promotionDiscount.getData()) {
                discounts.add(discount);
                adapter.add(discount.getTitle());
            }
        }
    }
}
