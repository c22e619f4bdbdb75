package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;

import rx.functions.Func1;

/**
 * Keeps a successfully returned promotion discount in the member zone data and the shared
 * preferences. Always returns the owner's member zone data.
 */
final class PromotionDiscountCacher implements Func1
{
    private MemberZoneLoader owner;

    /**
     * @param owner holder of the member zone data and its saver.
     */
    PromotionDiscountCacher(MemberZoneLoader owner)
    {
        this.owner = owner;
    }

    @Override
    public final Object call(Object response)
    {
        PromotionDiscount result = (PromotionDiscount) response;
        // Only an API0001 result replaces the in-memory discount and is saved as JSON; anything
        // else keeps the previous data.
        if (result != null && ApiReturnCode.API0001.toString()
                .equals(result.getReturnCode()))
        {
            owner.memberZoneData.promotionDiscount = result;
            String json = ApiInitializer.gson.toJson(result);
            SharedPreferences.Editor editor = AppHolder.getInstance()
                    .getSharedPreferences("com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata", Context.MODE_PRIVATE)
                    .edit();
            editor.putString("com.torlanix.memberzone.v2.memberzonedatasaver.crmmemberpromotion", json);
            // apply writes to disk asynchronously, while the in-memory preferences update at once.
            editor.apply();
        }
        // Returned on every path, so the chain always carries the member zone data.
        return owner.memberZoneData;
    }
}
