/*
 * Handles the promotion detail response for PromotionDetailActivity and decides what fills its
 * main_fragment container. A response whose return code is not API0001 is ignored. Otherwise a
 * detail type yields PromotionDetailFragment and a list type PromotionListFragment. Any other type
 * shows a non-cancelable dialog whose buttons go home or open the update page.
 */
package app.common;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torlanix.data.model.promotion.v2.PromotionV2Detail;

final class PromotionDetailSubscriber extends NetworkErrorSubscriber {
    /**
     * Package-visible so the dialog listeners built in onNext can reach the activity.
     */
    final PromotionDetailActivity activity;

    PromotionDetailSubscriber(PromotionDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onNext(Object response) {
        PromotionV2Detail detail = (PromotionV2Detail) response;
        if (ApiReturnCode.API0001.toString().equals(detail.getReturnCode())) {
            String typeDef = detail.getData().getTypeDef();
            String discountTypeDef = detail.getData().getDiscountTypeDef();
            // The detail check runs first, so a type both predicates accept opens the detail
            // fragment.
            if (PromotionTypes.isDetailType(typeDef, discountTypeDef)) {
                Bundle bundle = PromotionDetailFragment.newArguments(this.activity.promotionId, this.activity.isShoppingCart);
                ViewUtils.prepareArguments(bundle);
                Fragment fragment = Fragment.instantiate(this.activity, PromotionDetailFragment.class.getName(), bundle);
                FragmentNavigator navigator = FragmentNavigator.create();
                navigator.fragment = fragment;
                navigator.containerId = R.id.main_fragment;
                // With no back stack entry, a back press the fragment does not handle leaves the
                // activity. Once placed, the fragment also stops the activity's onStart from
                // requesting the detail again.
                navigator.addToBackStack = false;
                navigator.commit(this.activity);
            } else if (PromotionTypes.isListType(typeDef, discountTypeDef)) {
                Bundle bundle = PromotionListFragment.newArguments(this.activity.promotionId, this.activity.isShoppingCart);
                ViewUtils.prepareArguments(bundle);
                Fragment fragment = Fragment.instantiate(this.activity, PromotionListFragment.class.getName(), bundle);
                FragmentNavigator navigator = FragmentNavigator.create();
                navigator.fragment = fragment;
                navigator.containerId = R.id.main_fragment;
                navigator.addToBackStack = false;
                navigator.commit(this.activity);
            } else {
                PromotionDetailActivity host = this.activity;
                HomeNavigationListener homeListener = new HomeNavigationListener(this);
                UpdateNowListener updateListener = new UpdateNowListener(this);
                new AlertDialog.Builder(host).setTitle("畫面空白？")
                        .setMessage("更新至最新版本，即可享有最佳體驗")
                        .setPositiveButton("確認", homeListener)
                        .setNeutralButton("立即更新", updateListener)
                        .setCancelable(false)
                        .show();
            }
        }

    }
}
