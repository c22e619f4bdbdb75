/*
 * Reuses HeaderListFragment as it is and only sets the activity title, in onActivityCreated, once
 * the activity exists.
 */
package app.common;

import android.os.Bundle;

/**
 * The hot-sale ranking opened from a home section header, on its own screen by category.
 */
public class HotSaleRankFragment extends HeaderListFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.hot_sale_rank_title);
    }
}
