/*
 * Reads the member-tier promotions saved from the last load back into a PromotionDiscount.
 */
package app.common;

import android.content.Context;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;

/**
 * The member zone's data kept from the last load (PromotionDiscountCacher writes it).
 */
final class MemberZoneDataSaver {

    private final Context context;

    MemberZoneDataSaver(Context context) {
        this.context = context;
    }

    /** The member-tier promotions saved last, or null. */
    PromotionDiscount savedPromotionDiscount() {
        // A missing entry reads as a null string, and Gson returns null for null input. That is
        // how the null case arises.
        return ApiInitializer.gson.fromJson(context.getSharedPreferences("com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata", Context.MODE_PRIVATE)
                .getString("com.torlanix.memberzone.v2.memberzonedatasaver.crmmemberpromotion", null), PromotionDiscount.class);
    }
}
