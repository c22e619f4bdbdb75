/*
 * Builds the member zone's data from promotions saved by an earlier load, then refreshes it from
 * the member-tier promotion request. The constructor seeds memberZoneData from dataSaver, and load
 * maps each reply through a PromotionDiscountCacher that is handed this loader, so it can reach
 * both memberZoneData and dataSaver.
 */
package app.common;

import android.content.Context;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Subscriber;
import rx.Subscription;

/**
 * Loads the member zone's data, starting from what the last load saved.
 */
final class MemberZoneLoader {

    final MemberZoneData memberZoneData = new MemberZoneData();
    final MemberZoneDataSaver dataSaver;

    MemberZoneLoader(Context context) {
        dataSaver = new MemberZoneDataSaver(context);
        // Seeding here means memberZoneData holds the saved promotions even if load is never
        // called or its request fails.
        memberZoneData.promotionDiscount = dataSaver.savedPromotionDiscount();
    }

    /** subscriber gets the member zone data once the member-tier promotions are loaded. */
    Subscription load(Subscriber<Object> subscriber) {
        // Each reply passes through PromotionDiscountCacher before it reaches subscriber; the
        // caller owns the returned Subscription and must unsubscribe it.
        return TorlaNixApiClient.getListForCrmMemberTier(329, 0).map(new PromotionDiscountCacher(this)).subscribe(subscriber);
    }

    static final class MemberZoneData {
        /** The promotions of the member tiers. */
        PromotionDiscount promotionDiscount;
    }
}
