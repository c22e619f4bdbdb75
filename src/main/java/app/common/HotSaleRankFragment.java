package app.common;

import android.os.Bundle;

/**
 * The hot-sale ranking opened from a home section header: the ranking tab's list on its own
 * screen.
 */
public class HotSaleRankFragment extends HotSaleRankingFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.hot_sale_rank_title);
    }
}
